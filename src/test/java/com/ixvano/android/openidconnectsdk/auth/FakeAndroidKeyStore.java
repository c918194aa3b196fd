/*
 * Registers a provider named AndroidKeyStore whose key store and AES key generator share the
 * static KEYS map. A key generated under a spec's alias is therefore visible to every Store
 * instance, and entries outlive a single test because nothing here clears the map. install also
 * adds Bouncy Castle if it is absent. Both providers are appended by addProvider, so ones already
 * installed keep precedence.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import android.security.keystore.KeyGenParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Test-only stand-in for the "AndroidKeyStore" provider, which Robolectric lacks: an in-memory key
 * store and an AES key generator that stores its key under the spec's alias. Bouncy Castle supplies
 * the "AES/CBC/PKCS7Padding" cipher the SDK asks for.
 */
public final class FakeAndroidKeyStore {

    /**
     * Keyed by alias and shared by every Store and AesGenerator instance.
     */
    static final Map<String, Key> KEYS = Collections.synchronizedMap(new HashMap<>());

    private FakeAndroidKeyStore() {
    }

    /**
     * synchronized together with the null checks, so repeated calls from each test's setUp add
     * each provider at most once.
     */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new FakeProvider());
        }
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    static final class FakeProvider extends Provider {
        FakeProvider() {
            super("AndroidKeyStore", "1.0", "test stand-in for the Android key store");
            // Services are registered by class name, and the JCA creates them with no-argument
            // constructors, which is why Store and AesGenerator are public static classes.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", AesGenerator.class.getName());
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public java.security.KeyStore.Entry engineGetEntry(String alias, java.security.KeyStore.ProtectionParameter p) {
            Key key = KEYS.get(alias);
            // Only secret keys come back as entries; other key types give null.
            return key instanceof SecretKey ? new java.security.KeyStore.SecretKeyEntry((SecretKey) key) : null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // The date is the time of this call, not of storage.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            // Raw bytes are always wrapped as an AES key.
            KEYS.put(alias, new SecretKeySpec(key, "AES"));
        }

        /**
         * Certificate entries are dropped; no certificates are ever kept.
         */
        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every alias present is treated as a key entry.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Store and load do nothing: the content lives only in KEYS.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * Stays null until init is called with a spec.
         */
        private String mAlias;
        private SecureRandom mRandom = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            mRandom = random;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec that is not a KeyGenParameterSpec throws ClassCastException; the random
            // argument is ignored here.
            mAlias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        /**
         * The key size is ignored; keys are always 16 bytes.
         */
        @Override
        protected void engineInit(int keysize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 16 bytes give a 128-bit AES key.
            byte[] bytes = new byte[16];
            mRandom.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // The key is stored only if a spec alias was set, and generating again replaces the
            // entry under the same alias.
            if (mAlias != null) {
                KEYS.put(mAlias, key);
            }
            return key;
        }
    }
}
