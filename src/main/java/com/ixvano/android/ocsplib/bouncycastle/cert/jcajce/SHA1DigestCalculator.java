package com.ixvano.android.ocsplib.bouncycastle.cert.jcajce;

import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DigestCalculator;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * {@link DigestCalculator} over the given (SHA-1) digest, as OCSP certificate ids (RFC 6960) use.
 */
public class SHA1DigestCalculator implements DigestCalculator {

    private final ByteArrayOutputStream mBuffer = new ByteArrayOutputStream();

    private final MessageDigest mDigest;

    public SHA1DigestCalculator(MessageDigest digest) {
        mDigest = digest;
    }

    @Override
    public AlgorithmIdentifier getAlgorithmIdentifier() {
        return new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1);
    }

    @Override
    public OutputStream getOutputStream() {
        return mBuffer;
    }

    @Override
    public byte[] getDigest() {
        byte[] digest = mDigest.digest(mBuffer.toByteArray());
        mBuffer.reset();
        return digest;
    }
}
