package bliss.blissfinance;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Web-service client for the licence server. The system property wsmain.server (for example
 * http://127.0.0.1:8765) points every request at another server: it replaces the URL's scheme and
 * host, and the path and query are kept.
 */
public class WSMain {
	public String GetUrlResponse(String json, String url) throws Exception {
		String server = System.getProperty("wsmain.server");
		if (server != null) {
			URL given = new URL(url);
			url = server + given.getFile();
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			OutputStream out = connection.getOutputStream();
			out.write(json.getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
