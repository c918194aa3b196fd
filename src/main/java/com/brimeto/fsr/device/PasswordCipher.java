/*
 * Encrypts and decrypts byte arrays with one javax.crypto key and IV held by the instance. Setters
 * configure the password, salt, iteration count, key length, algorithms, IV or a ready-made key;
 * the first encrypt or decrypt call runs init2, which derives the key with a SecretKeyFactory
 * unless key bytes were supplied and builds both ciphers. Once built, the ciphers are kept, so
 * setters called afterwards do not change them.
 */
package com.brimeto.fsr.device;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.jni.FSMI;

import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class PasswordCipher {
	/**
	 * Built by init2 together with decryptCipher, so the first call to either encrypt or decrypt
	 * prepares both.
	 */
	private Cipher encryptCipher;
	private Cipher decryptCipher;
	
	private String keyFactoryAlgorithm = FSRService.copyValueOf(5, "");
	private String cipherTransformation = FSMI.indexOf("", -70);
	
	private String keyAlgorithm = FSMI.indexOf("", 1425);
	
	private String password = "";
	/**
	 * Used only when init2 derives the key; ignored if key bytes were set directly.
	 */
	private int iterationCount = 256;
	//in bits
	private int keyLength = 128;
	/**
	 * When null, init2 derives the key from the password and salt and stores the result here, so
	 * later init2 calls reuse it rather than derive again.
	 */
	private byte[] keyBytes = null;	
	private byte[] iv = {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};	
	
	private byte[] salt =  {0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};
		
	/**
	 * Any GeneralSecurityException, such as an unknown algorithm name or a key of the wrong size,
	 * is rethrown unchecked.
	 */
	public void init2() {

		try {
				
			//get the key byte array
			if (keyBytes == null)
			{
				// keyLength is in bits, so the default of 128 yields a 16-byte key.
				PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt,
						iterationCount, keyLength);
				SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
				keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
			}
			
			//prepare the key
			SecretKeySpec  key = new SecretKeySpec(keyBytes, keyAlgorithm);	  
			//encrypt
			encryptCipher = Cipher.getInstance(cipherTransformation);
			// Both ciphers share the same key and IV, so decrypt reverses output of encrypt from
			// this same configuration.
			encryptCipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
			//decrypt
			decryptCipher = Cipher.getInstance(cipherTransformation);
			decryptCipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));


			} catch (GeneralSecurityException e) {
				throw new RuntimeException(FSMI.indexOf("", 3), e);
			}
	}
	
	
	/**
	 * Only affects a key derived later by init2; a stored key or built cipher keeps its old
	 * length.
	 */
	public void setKeyLength(int len)
	{
		keyLength = len;
	}


	public void setPassword(String pass)
	{
		password = pass;
	}
	
	
	
	public void setKeyAlgorithm(String algorithm)
	{
		keyAlgorithm = algorithm;
	}
	
	
	public void setIterationCount(int count)
	{
		iterationCount = count;
	}
	
	public void setCipherTransformation(String str)
	{
		keyFactoryAlgorithm = 	str;	
	}
	
	/**
	 * Supplying bytes skips password derivation entirely; the array is used as given by init2.
	 */
	public void setKeyBytes(byte[] bytes)
	{
		keyBytes = bytes;
	}
	
	
	public void setIv(byte[] bytes)
	{
		iv = bytes;
	}

	
	public void setKeyFactoryAlgorithm(String algorithm)
	{
		keyFactoryAlgorithm = algorithm;
	}
   
    /**
     * doFinal returns the cipher to its initialized state, so each call processes one whole
     * message with the same key and IV.
     */
    public byte[] decrypt(byte[] ciphertext) throws BadPaddingException, IllegalBlockSizeException {
    	if (decryptCipher == null)
    	{
    		init2();
    	}
      
        return decryptCipher.doFinal(ciphertext);
    }
	
	
    public byte[] encrypt(byte[] plaintext) throws BadPaddingException, IllegalBlockSizeException {
    	
    	if (encryptCipher == null)
    	{
    		init2();
    	}
      
        return encryptCipher.doFinal(plaintext);
    }
	
	
	
	public void setSalt(byte[] customSalt)
	{
		salt = customSalt;
	}


}
