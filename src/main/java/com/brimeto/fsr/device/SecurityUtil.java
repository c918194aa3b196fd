/*
 * Produces hex-encoded digests and encrypted strings. encrypt picks a key at random from a static
 * table, records its position in keyIndex for getKeyIndex, refills the instance IV with
 * SecureRandom bytes, and returns the IV and the ciphertext as one hex string, IV first; digest
 * and encrypt both use toHex.
 */
package com.brimeto.fsr.device;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.log.impl.ConsoleLogger;
import com.brimeto.fsr.thread.MessageQueue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class SecurityUtil extends MessageQueue {
	public static final String   EMPTY = "";
	private static ConsoleLogger log = new ConsoleLogger(EMPTY);
	private static final byte[][] keyTable = {};
    private Random random  = new SecureRandom();
	/**
	 * Position of the key used by the most recent encrypt call; it is 0 before any call.
	 */
	private int keyIndex  = 0;
	/**
	 * randomizeIv refills this on every encrypt call before the cipher receives it.
	 */
	private byte[] iv      = new byte[] {
		(byte) 0x0, (byte) 0x0, (byte) 0x0, (byte) 0x0,
		(byte) 0x0, (byte) 0x0, (byte) 0x0, (byte) 0x0,
		(byte) 0x0, (byte) 0x0, (byte) 0x0, (byte) 0x0,
		(byte) 0x0, (byte) 0x0, (byte) 0x0, (byte) 0x0,
	};


	public int getKeyIndex() {
		return this.keyIndex;
	}

	/**
	 * Hashes the string's default-charset bytes and returns lowercase hex, or null when the
	 * algorithm is unavailable.
	 */
	public String digest(String plaintext){
		String digest  = null;
		try {
			MessageDigest digester = MessageDigest.getInstance(FSRService.copyValueOf(1539, ""));
			digester.update(plaintext.getBytes());
			digest = toHex(digester.digest());
			log.logDebug(FSMI.indexOf("", -31) + digest);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return digest;
	}

	private void randomizeIv() {
		for (int i = 0; i < this.iv.length; i++) {
			this.iv[i] = (byte) this.random.nextInt(256);
		}
	}

	public String encrypt(String plaintext) {
		log.logDebug(FSRService.copyValueOf(3, ""));
		this.keyIndex = this.random.nextInt(SecurityUtil.keyTable.length);
		randomizeIv();
		AesCipher cipher  = new AesCipher();
		cipher.setKeyBytes(keyTable[this.keyIndex]);
		cipher.setIv(this.iv);
		cipher.init2();
		byte[] encrypted  = null;
		try {
			encrypted = cipher.encrypt(plaintext.getBytes());
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		// Hex IV followed by hex ciphertext; a 16-byte IV gives a 32-character prefix that a
		// reader can slice off.
		String ciphertext = new String(toHex(this.iv) + toHex(encrypted));
		log.logDebug(FSMI.indexOf("", 5) + ciphertext + FSRService.copyValueOf(-19, "") +
				ciphertext.length() + "");
		return ciphertext;
	}

	/**
	 * Masks each byte to 0–255 and zero-pads single digits, so byte 5 gives "05" and byte -1 gives
	 * "ff", always two characters per byte.
	 */
	private static String toHex(byte[] in){
		StringBuffer sb = new StringBuffer();
		for(int i = 0;i < in.length;i++){
			String hex = Integer.toHexString(0xff & in[i]);
			if(hex.length() == 1){
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}

	public static void setLogLevel4(int level){
		log.setLogLevel(level);
	}

}
