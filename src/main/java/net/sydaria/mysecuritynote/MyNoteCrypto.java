package net.sydaria.mysecuritynote;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts each note field with a key string. The same key and text always give the same output
 * (the notes are found by their encrypted title), and decrypting a field with any other key throws.
 * The IV is an HMAC of the text, so decrypt checks it again: AES-CTR under a synthetic IV.
 * An empty field is stored empty (MainActivity.insertDB), and decrypts to itself.
 */
public class MyNoteCrypto {

	public static String encrypt(String key, String text) throws Exception {
		byte[] k = derive(key);
		byte[] plain = text.getBytes("UTF-8");
		byte[] iv = mac(k, plain);
		byte[] body = cipher(Cipher.ENCRYPT_MODE, k, iv, plain);

		byte[] out = new byte[iv.length + body.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(body, 0, out, iv.length, body.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}

	public static String decrypt(String key, String text) throws Exception {
		byte[] k = derive(key);
		byte[] in = Base64.decode(text, Base64.NO_WRAP);
		if (in.length == 0) return "";
		if (in.length < 16) throw new GeneralSecurityException("too short");
		byte[] iv = Arrays.copyOf(in, 16);
		byte[] plain = cipher(Cipher.DECRYPT_MODE, k, iv, Arrays.copyOfRange(in, 16, in.length));

		// A wrong key gives another IV for what it decrypted.
		if (!MessageDigest.isEqual(iv, mac(k, plain))) throw new GeneralSecurityException("wrong key");
		return new String(plain, "UTF-8");
	}

	// 64 bytes from the key string: the first half keys AES, the second half the HMAC.
	private static byte[] derive(String key) throws Exception {
		if (key == null || key.length() == 0) throw new GeneralSecurityException("no key");
		return MessageDigest.getInstance("SHA-512").digest(key.getBytes("UTF-8"));
	}

	private static byte[] mac(byte[] k, byte[] plain) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(Arrays.copyOfRange(k, 32, 64), "HmacSHA256"));
		return Arrays.copyOf(mac.doFinal(plain), 16);
	}

	private static byte[] cipher(int mode, byte[] k, byte[] iv, byte[] data) throws Exception {
		Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
		c.init(mode, new SecretKeySpec(Arrays.copyOf(k, 32), "AES"), new IvParameterSpec(iv));
		return c.doFinal(data);
	}
}
