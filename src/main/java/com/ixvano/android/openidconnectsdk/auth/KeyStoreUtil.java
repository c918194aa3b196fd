/*
 * Encrypts and decrypts strings with one AES key kept in the Android Keystore under a fixed alias,
 * so the key material is not held by the app itself. encrypt gets the key through getSecretKey,
 * which generates it on first use via createAESKey, and returns the Base64 ciphertext and Base64
 * IV joined by a dot. decrypt only reads the existing key and splits that same format apart, so it
 * returns null until encrypt has run at least once on the device. Each failure is logged and
 * turned into a null result rather than thrown.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

/**
 * Encryption methods (Requires Android 6.0 or later).
 */
@TargetApi(Build.VERSION_CODES.M)
public class KeyStoreUtil {
    // Encryption parameter
    private static final String KEY_STORE_ALIAS = "dac_key_alias";
    /**
     * Used for both KeyGenerator and KeyStore.getInstance, so keys generated here land in the same
     * store that later lookups read.
     */
    private static final String KEY_PROVIDER = "AndroidKeyStore";
    /**
     * Must agree with the CBC block mode and PKCS7 padding the key is restricted to in
     * createAESKey, since the keystore rejects other modes at Cipher.init.
     */
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS7Padding";

    /**
     * Create AESKey.
     *
     * @return SecretKey
     */
    private static SecretKey createAESKey() {
        KeyGenerator generator;
        try {
            generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_PROVIDER);
            // The key is usable only with CBC and PKCS7, for both encryption and decryption.
            // Randomized encryption stays required (the builder default), which is why encrypt
            // lets the cipher pick the IV instead of supplying one.
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(KEY_STORE_ALIAS
                    , KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setCertificateSubject(new X500Principal("CN=" + KEY_STORE_ALIAS))
                    .setCertificateSerialNumber(BigInteger.ONE)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build();
            generator.init(keyGenParameterSpec);
            // Generating through the AndroidKeyStore provider also stores the key under the alias,
            // so later lookups find it instead of creating another.
            return generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            Logger.debugWithStack(e, "Failed to createAESKey");
        } catch (NoSuchProviderException e) {
            Logger.debugWithStack(e, "Failed to createAESKey");
        } catch (InvalidAlgorithmParameterException e) {
            Logger.debugWithStack(e, "Failed to createAESKey");
        }
        // Reached only after one of the three caught failures.
        return null;
    }


    /**
     * Decryption.
     *
     * @param str :Supplyed a codedstring.
     * @return : Return a decoded string.
     */
    public static String decrypt(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                Logger.debug("Failed to decrypt:str is null");
                return null;
            }
            KeyStore keyStore = KeyStore.getInstance(KEY_PROVIDER);
            keyStore.load(null);
            // Unlike encrypt, this never creates a missing key, so with nothing stored yet the
            // method returns null.
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_STORE_ALIAS, null);
            if (secretKey == null) {
                Logger.debug("Failed to decrypt:secretKey is null");
                return null;
            }
            // split takes a regex, hence the escaped dot. Base64 output contains no dot, so input
            // from encrypt gives two parts: "abc.def" gives ["abc","def"]. Both "abc" and "abc."
            // give one part, because split drops trailing empty strings, and they fail here.
            String[] params = str.split("\\.");
            if (params.length != 2) {
                Logger.debug("Failed to decrypt:iv is null");
                return null;
            }
            byte[] iv = Base64.decode(params[1], Base64.NO_WRAP);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher mCipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // CBC decryption needs the IV that encryption used, which is why encrypt appends it
            // after the dot.
            mCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            byte[] decrypted = mCipher.doFinal(Base64.decode(params[0], Base64.NO_WRAP));
            // Uses the platform default charset, which is UTF-8 on Android and matches the
            // encoding in encrypt.
            return (new String(decrypted));
        } catch (Exception e) {
            // Catches everything, including Base64 IllegalArgumentException and padding failures
            // from a mismatched key or IV, so malformed input yields null.
            Logger.debugWithStack(e, "Failed to decrypt");
        }
        return null;
    }

    /**
     * Encryption.
     *
     * @param str :Supplyed a string.
     * @return : Return a encoded string.
     */
    public static String encrypt(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                Logger.debug("Failed to encrypt:str is null");
                return null;
            }

            byte[] input = str.getBytes("UTF-8");

            // The first encrypt call on a device also creates the key that decrypt later relies
            // on.
            SecretKey secretKey = getSecretKey();
            if (secretKey == null) {
                Logger.debug("Failed to encrypt:secretKey is null");
                return null;
            }
            Cipher mCipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // No IV is passed. The keystore cipher generates a fresh random one on each call, and
            // it is read back after doFinal.
            mCipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] bytes = mCipher.doFinal(input);
            String encStr = Base64.encodeToString(bytes,Base64.NO_WRAP);
            byte[] iv = mCipher.getIV();
            if (iv == null) {
                Logger.debug("Failed to encrypt:iv is null");
                return null;
            } else {
                // Produces "ciphertext.iv", both Base64 without line breaks, which is exactly the
                // shape decrypt splits on the dot.
                encStr = encStr + "." + Base64.encodeToString(iv, Base64.NO_WRAP);
            }
            return encStr;
        } catch (NoSuchAlgorithmException e) {
            Logger.debugWithStack(e, "Failed to encrypt");
        } catch (IOException e) {
            Logger.debugWithStack(e, "Failed to encrypt");
        } catch (NoSuchPaddingException e) {
            Logger.debugWithStack(e, "Failed to encrypt");
        } catch (InvalidKeyException e) {
            Logger.debugWithStack(e, "Failed to encrypt");
        } catch (BadPaddingException e) {
            Logger.debugWithStack(e, "Failed to encrypt");
        } catch (IllegalBlockSizeException e) {
            Logger.debugWithStack(e, "Failed to encrypt");
        }
        return null;
    }

    /**
     * Get secret key.
     *
     * @return secretKey
     */
    private static SecretKey getSecretKey() {
        try {
            KeyStore keyStore = null;

            keyStore = KeyStore.getInstance(KEY_PROVIDER);
            keyStore.load(null);
            // getEntry returns null when nothing is stored under the alias, the first-use case
            // that triggers key creation.
            KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_STORE_ALIAS, null);
            if (secretKeyEntry == null) {
                return createAESKey();
            }
            return secretKeyEntry.getSecretKey();
        } catch (KeyStoreException e) {
            Logger.debugWithStack(e, "Failed to getSecretKey");
        } catch (CertificateException e) {
            Logger.debugWithStack(e, "Failed to getSecretKey");
        } catch (NoSuchAlgorithmException e) {
            Logger.debugWithStack(e, "Failed to getSecretKey");
        } catch (IOException e) {
            Logger.debugWithStack(e, "Failed to getSecretKey");
        } catch (UnrecoverableEntryException e) {
            Logger.debugWithStack(e, "Failed to getSecretKey");
        }
        return null;
    }
}
