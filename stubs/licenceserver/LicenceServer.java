/*
 * Stand-in for the vendor's licence server, which cannot be had here. It listens on 127.0.0.1
 * and refuses every registration: Registration's request gets a refusal without "success", and
 * License's "format" request gets "2x111" (no record). It never registers anyone and makes no key.
 * Start it with: java stubs/licenceserver/LicenceServer.java [port]
 */
package licenceserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenceServer {
	public static final String REFUSAL = "Registration refused: this licence server registers no one.";
	public static final String NO_RECORD = "2x111";

	/** Starts the server on the given port (0 picks a free one); the caller reads it back. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", LicenceServer::answer);
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		exchange.getRequestBody().readAllBytes();
		String query = exchange.getRequestURI().getRawQuery();
		String reply = query != null && query.startsWith("message=format") ? NO_RECORD : REFUSAL;
		byte[] body = reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
		System.out.println("Licence server stand-in on http://127.0.0.1:" + server.getAddress().getPort());
	}
}
