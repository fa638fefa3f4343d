/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding under the fixed key below.
 * Encrypt turns UTF-8 text into unwrapped Base64, and Decrypt reverses that, so each reads the
 * other's output.
 */
package registration;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the key held here; the cipher text travels as Base64 text.
 */
public class SimpleCrypto {
	private static final byte[] KEY = "fincalc-aes-key!".getBytes();

	public String Encrypt(String clear) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
		return Base64.encodeToString(cipher.doFinal(clear.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public String Decrypt(String encrypted) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
		// DEFAULT decoding also accepts Base64 split across lines; altered cipher text makes
		// doFinal throw.
		return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), "UTF-8");
	}
}
