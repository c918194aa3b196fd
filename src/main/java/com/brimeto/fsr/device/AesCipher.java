package com.brimeto.fsr.device;

import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (PKCS5 padding; CBC when an IV is set, else ECB) for the device settings file and
 * SecurityUtil. A key that is not 16, 24 or 32 bytes long leaves the cipher uninitialised:
 * encrypt and decrypt then throw IllegalBlockSizeException.
 */
public class AesCipher {
	private byte[] keyBytes = null;
	private byte[] iv = null;
	private SecretKeySpec key = null;

	public void setKeyBytes(byte[] keyBytes) {
		this.keyBytes = keyBytes;
	}

	public void setIv(byte[] iv) {
		this.iv = iv;
	}

	public void init2() {
		key = null;
		if (keyBytes != null && (keyBytes.length == 16 || keyBytes.length == 24 || keyBytes.length == 32)) {
			key = new SecretKeySpec(keyBytes, "AES");
		}
	}

	public byte[] encrypt(byte[] data) throws IllegalBlockSizeException, BadPaddingException {
		return cipher(Cipher.ENCRYPT_MODE).doFinal(data);
	}

	public byte[] decrypt(byte[] data) throws IllegalBlockSizeException, BadPaddingException {
		return cipher(Cipher.DECRYPT_MODE).doFinal(data);
	}

	private Cipher cipher(int mode) throws IllegalBlockSizeException {
		if (key == null) {
			throw new IllegalBlockSizeException("no AES key");
		}
		try {
			Cipher c;
			if (iv != null) {
				c = Cipher.getInstance("AES/CBC/PKCS5Padding");
				c.init(mode, key, new IvParameterSpec(iv));
			} else {
				c = Cipher.getInstance("AES/ECB/PKCS5Padding");
				c.init(mode, key);
			}
			return c;
		} catch (GeneralSecurityException e) {
			throw new IllegalBlockSizeException(e.toString());
		}
	}
}
