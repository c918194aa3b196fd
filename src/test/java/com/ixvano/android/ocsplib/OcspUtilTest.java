/*
 * Builds a CA and a leaf certificate whose authority-information-access extension points at a
 * MockWebServer. Each test then queues OCSP answers signed by the CA or by some other key. The
 * tests call OcspUtil.verifyCert(leaf, issuer, useCache) and check the status it returns or the
 * OcspResponseException it throws. The last test sets up a local HTTPS server and a provider for
 * the AndroidCAStore type, so that the voice library's Util.verifyOcspServer runs the same check
 * on a live TLS chain. It restores the global TLS and provider state afterwards.
 */
package com.ixvano.android.ocsplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicecontrollibrary.Util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.BasicOCSPRespBuilder;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPRespBuilder;
import org.bouncycastle.cert.ocsp.RespID;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.jcajce.provider.keystore.bc.BcKeyStoreSpi;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The SSL revocation check: a certificate is checked with the OCSP responder named in it (a local
 * stand-in server here), whose signed answer says good or revoked.
 */
@RunWith(RobolectricTestRunner.class)
public class OcspUtilTest {

    /**
     * Serves as issuer and subject of the self-issued CA certificate, as the leaf's issuer, and as
     * the responder ID in every answer.
     */
    private static final X500Name CA = new X500Name("CN=Test CA");

    /**
     * A new server for each test; its URL is written into the leaf certificate, so it must be
     * started before the leaf is built.
     */
    private MockWebServer responder;
    private KeyPair caKeys;
    private X509Certificate caCert;
    private KeyPair leafKeys;
    private X509Certificate leafCert;

    @Before
    public void setUp() throws Exception {
        responder = new MockWebServer();
        // Started here because responder.url is read further down, when the leaf's extension is
        // built.
        responder.start();
        OcspUtil.init(RuntimeEnvironment.getApplication());
        // The cache directory stays from the first test on: each test starts with no kept answer.
        OcspUtil.deleteCache();

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        caKeys = generator.generateKeyPair();
        leafKeys = generator.generateKeyPair();
        // The validity window runs from one hour before now to one hour after (3_600_000 ms), so
        // both certificates are valid while the tests run.
        Date from = new Date(System.currentTimeMillis() - 3_600_000L);
        Date to = new Date(System.currentTimeMillis() + 3_600_000L);

        // Serial 1, with issuer and subject both set to CA, signed with the CA's own key through
        // sign.
        caCert = sign(new JcaX509v3CertificateBuilder(CA, BigInteger.ONE, from, to, CA, caKeys.getPublic()));
        // Serial 4711; answer builds its CertificateID from this serial and the CA certificate, so
        // the queued answers refer to this leaf.
        JcaX509v3CertificateBuilder leaf = new JcaX509v3CertificateBuilder(CA, BigInteger.valueOf(4711), from, to,
                new X500Name("CN=server.localhost"), leafKeys.getPublic());
        // Marked non-critical, this extension gives the responder's /ocsp URI as the OCSP access
        // location, and verifyCert reads it to find where to ask.
        leaf.addExtension(Extension.authorityInfoAccess, false, new AuthorityInformationAccess(
                new AccessDescription(AccessDescription.id_ad_ocsp,
                        new GeneralName(GeneralName.uniformResourceIdentifier, responder.url("/ocsp").toString()))));
        leafCert = sign(leaf);
    }

    @After
    public void tearDown() throws Exception {
        responder.shutdown();
    }

    @Test
    public void certificateTheResponderCallsGoodIsGood() throws Exception {
        answer(CertificateStatus.GOOD, caKeys.getPrivate());
        assertEquals(OcspUtil.STATUS_GOOD, OcspUtil.verifyCert(leafCert, caCert, false));
    }

    @Test
    public void certificateTheResponderCallsRevokedIsRevoked() throws Exception {
        // Revoked one minute ago for key compromise.
        answer(new RevokedStatus(new Date(System.currentTimeMillis() - 60_000L), CRLReason.keyCompromise),
                caKeys.getPrivate());
        assertEquals(OcspUtil.STATUS_REVOKED, OcspUtil.verifyCert(leafCert, caCert, false));
    }

    /** The responder's answer is kept: the next check that may use the cache takes it from there. */
    @Test
    public void cachedAnswerIsTakenFromTheCache() throws Exception {
        // nextUpdate one hour ahead keeps the stored answer fresh for the second check.
        Date later = new Date(System.currentTimeMillis() + 3_600_000L);
        answer(new RevokedStatus(new Date(System.currentTimeMillis() - 60_000L), CRLReason.keyCompromise),
                caKeys.getPrivate(), later);
        // If the second check went to the network it would get this GOOD answer, so a second
        // REVOKED shows that it read the stored answer instead.
        answer(CertificateStatus.GOOD, caKeys.getPrivate(), later);
        assertEquals(OcspUtil.STATUS_REVOKED, OcspUtil.verifyCert(leafCert, caCert, true));
        assertEquals(OcspUtil.STATUS_REVOKED, OcspUtil.verifyCert(leafCert, caCert, true));
    }

    @Test
    public void answerNotSignedByTheIssuerIsRejected() throws Exception {
        // A fresh key pair with no tie to the CA, so the answer's signature cannot verify against
        // the issuer.
        PrivateKey other = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        // The GET answer fails the signature check, and so does the POST retry.
        answer(CertificateStatus.GOOD, other);
        answer(CertificateStatus.GOOD, other);
        try {
            OcspUtil.verifyCert(leafCert, caCert, false);
            fail("a forged OCSP answer was accepted");
        } catch (OcspResponseException expected) {
        }
    }

    @Test
    public void goodAnswerPastItsNextUpdateIsRejected() throws Exception {
        // The answer's thisUpdate is 60 s ago and its nextUpdate 30 s ago, so its window has
        // already closed.
        Date lapsed = new Date(System.currentTimeMillis() - 30_000L);
        // The GET answer is out of date, and so is the POST retry.
        answer(CertificateStatus.GOOD, caKeys.getPrivate(), lapsed);
        answer(CertificateStatus.GOOD, caKeys.getPrivate(), lapsed);
        try {
            OcspUtil.verifyCert(leafCert, caCert, false);
            fail("an out-of-date OCSP answer was accepted as good");
        } catch (OcspResponseException expected) {
        }
    }

    /**
     * The voice library's check of the recognition server (Util.verifyOcspServer, which
     * LocalRecognitionModeController2 asks when certificate validation is on; false aborts with
     * ILLEGAL_CERTIFICATE) hands the server's chain to this library after the TLS handshake. As the
     * library's other callers take it, a responder that can't be asked lets the connection go on; a chain
     * the responder calls revoked is refused.
     */
    @Test
    public void recognitionServerCheckHandsTheServerChainToTheResponder() throws Exception {
        // An in-memory PKCS12 store with empty passwords; the server entry carries the chain leaf
        // then CA, and the CA is also a trusted entry.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", leafKeys.getPrivate(), new char[0], new Certificate[] {leafCert, caCert});
        keys.setCertificateEntry("ca", caCert);
        // Key managers present the leaf chain and trust managers trust the CA, so the same context
        // serves the HTTPS server and, once made default, lets the client accept it.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, new char[0]);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Kept so the finally block can put the platform default back.
        SSLContext platform = SSLContext.getDefault();
        // Set before the provider is inserted, because DeviceRoots.engineLoad reads this static
        // field whenever the store is loaded.
        DeviceRoots.root = caCert;
        // Maps the AndroidCAStore key-store type to DeviceRoots, so looking up that type finds the
        // test CA.
        Provider roots = new Provider("DeviceRoots", "1", "the device's root store") {
            {
                put("KeyStore.AndroidCAStore", DeviceRoots.class.getName());
            }
        };
        MockWebServer server = new MockWebServer();
        // false means the server does not act as a tunnel proxy.
        server.useHttps(tls.getSocketFactory(), false);
        server.start();
        try {
            SSLContext.setDefault(tls);
            // Position 1 puts this provider first, ahead of the providers already installed.
            Security.insertProviderAt(roots, 1);

            // Two 500 replies use up the GET attempt and the POST retry, so the responder can't be
            // asked and the check returns true.
            responder.enqueue(new MockResponse().setResponseCode(500));
            responder.enqueue(new MockResponse().setResponseCode(500));
            assertTrue(Util.verifyOcspServer(server.getHostName(), server.getPort(), RuntimeEnvironment.getApplication()));

            // Signed by the CA, so this revoked answer is accepted and the check returns false.
            answer(new RevokedStatus(new Date(System.currentTimeMillis() - 60_000L), CRLReason.keyCompromise),
                    caKeys.getPrivate());
            assertFalse(Util.verifyOcspServer(server.getHostName(), server.getPort(), RuntimeEnvironment.getApplication()));
        } finally {
            SSLContext.setDefault(platform);
            Security.removeProvider(roots.getName());
            // Both OcspUtil statics were filled during this test; nulling them keeps that state
            // out of later tests.
            ReflectionHelpers.setStaticField(OcspUtil.class, "sCertNameMap", null);
            ReflectionHelpers.setStaticField(OcspUtil.class, "sKeyStore", null);
            server.shutdown();
        }
    }

    /** The device's root store (AndroidCAStore), which the host lacks: it holds the test CA. */
    public static class DeviceRoots extends BcKeyStoreSpi.Std {
        /**
         * Static, because the JCA creates DeviceRoots by class name through a no-argument
         * constructor, which leaves no way to pass the certificate in.
         */
        static X509Certificate root;

        @Override
        public void engineLoad(InputStream stream, char[] password) throws IOException {
            // The normal load runs first, then the test CA is added under the alias root.
            super.engineLoad(stream, password);
            try {
                engineSetCertificateEntry("root", root);
            } catch (KeyStoreException e) {
                // engineLoad here declares only IOException, so the KeyStoreException is wrapped.
                throw new IOException(e);
            }
        }
    }

    /**
     * Every certificate is signed SHA256withRSA with the CA's private key, so each one verifies
     * against caCert.
     */
    private X509Certificate sign(JcaX509v3CertificateBuilder builder) throws Exception {
        X509CertificateHolder holder = builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate()));
        return new JcaX509CertificateConverter().getCertificate(holder);
    }

    /** Queues the responder's signed answer for the leaf certificate. */
    private void answer(CertificateStatus status, PrivateKey signer) throws Exception {
        // With nextUpdate null the answer carries no nextUpdate.
        answer(status, signer, null);
    }

    /** Queues the responder's signed answer for the leaf certificate, valid until nextUpdate. */
    private void answer(CertificateStatus status, PrivateKey signer, Date nextUpdate) throws Exception {
        // SHA-1 hashes of the CA's name and key together with the leaf's serial make up the ID the
        // checker matches against the leaf.
        CertificateID id = new CertificateID(new JcaDigestCalculatorProviderBuilder().build().get(CertificateID.HASH_SHA1),
                new X509CertificateHolder(caCert.getEncoded()), leafCert.getSerialNumber());
        // thisUpdate is one minute ago and producedAt is now; the null leaves signing certificates
        // out, so the signature must verify against the issuer's key.
        BasicOCSPResp basic = new BasicOCSPRespBuilder(new RespID(CA))
                .addResponse(id, status, new Date(System.currentTimeMillis() - 60_000L), nextUpdate)
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(signer), null, new Date());
        // Wraps the basic answer in a SUCCESSFUL OCSPResponse and encodes it as DER.
        byte[] der = new OCSPRespBuilder().build(OCSPRespBuilder.SUCCESSFUL, basic).getEncoded();
        // Each call queues exactly one reply, and the server hands replies out in order, one per
        // incoming request.
        responder.enqueue(new MockResponse().setHeader("Content-Type", "application/ocsp-response")
                .setBody(new Buffer().write(der)));
    }
}
