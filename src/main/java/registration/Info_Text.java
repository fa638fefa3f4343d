package registration;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * The saved registration files, in the app's folder on external storage: Registration's record
 * (name, city, mobile, e-mail, tab-separated) and the Base64 registration details that License
 * builds. A file that is missing reads as null.
 */
public class Info_Text {
	private File folder = new File(Environment.getExternalStorageDirectory(), "bliss.blissfinance");

	public void generateInfoText(String info) {
		write("info.txt", info);
	}

	public void generateRegInfoText(String regInfo) {
		write("reginfo.txt", regInfo);
	}

	public void deleteRegInfoText() {
		new File(folder, "reginfo.txt").delete();
	}

	public String getInfoText() {
		return read("info.txt");
	}

	public String getRegInfoText() {
		return read("reginfo.txt");
	}

	private void write(String name, String text) {
		folder.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String read(String name) {
		File file = new File(folder, name);
		if (!file.exists()) {
			return null;
		}
		try {
			byte[] bytes = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			in.read(bytes);
			in.close();
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
