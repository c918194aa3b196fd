/*
 * Builds a one-hour self-signed certificate with Bouncy Castle and runs OkHttp's pin check on it
 * through PinnerCheckTask. The pinner uses the platform's default chain cleaner, which must find a
 * trusted root for the chain; with none, the check fails with SSLPeerUnverifiedException.
 */
package com.ixvano.okhttp3;

import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.internal.tls.CertificateChainCleaner;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

public class PinnerCheckTaskTest {

    /** The pinner's check of a chain that links to no trusted root fails with the TLS error that its callers handle. */
    @Test
    public void chainWithoutATrustedRootFailsThePinCheckAsAnSslError() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The same name serves as subject and issuer, and the certificate is signed with its own
        // private key, so it is self-signed.
        X500Name name = new X500Name("CN=server.localhost");
        Date now = new Date();
        // Valid from now for 3_600_000 ms, one hour, so the certificate is within its validity
        // period when checked.
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.ONE, now, new Date(now.getTime() + 3_600_000L), name, keys.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
        // withCertificateChainCleaner$okhttp and check$okhttp are Kotlin internal members, reached
        // from Java through these mangled names.
        CertificatePinner pinner = new CertificatePinner.Builder()
                .add("server.localhost", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=").build()
                .withCertificateChainCleaner$okhttp(CertificateChainCleaner.Companion.get());
        // The task's chain is only the self-signed certificate, which links to no trusted root, so
        // cleaning it fails with the TLS error.
        assertThrows(SSLPeerUnverifiedException.class, () -> pinner.check$okhttp("server.localhost",
                new PinnerCheckTask(pinner, Collections.singletonList(cert), "server.localhost", 0)));
    }
}
