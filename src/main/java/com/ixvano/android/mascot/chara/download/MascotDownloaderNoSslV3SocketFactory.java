/*
 * Wraps a TLS socket factory and drops SSLv3 from the enabled protocols of every socket before the
 * caller gets it. The delegate is built once in the constructor. All five createSocket overloads
 * pass their result through noSslV3, and the cipher suite queries go straight to the delegate.
 */
package com.ixvano.android.mascot.chara.download;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The TLS socket factory of the character downloads: the platform's default factory, with
 * SSLv3 taken off the enabled protocols of every socket it makes.
 */
public class MascotDownloaderNoSslV3SocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory mDelegate;

    public MascotDownloaderNoSslV3SocketFactory() {
        SSLSocketFactory factory;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments make SSLContext use the installed default key managers, trust
            // managers and random source.
            context.init(null, null, null);
            factory = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Used when the TLS context can't be made or initialised; SSLv3 is still stripped from
            // its sockets.
            factory = HttpsURLConnection.getDefaultSSLSocketFactory();
        }
        mDelegate = factory;
    }

    /**
     * Sockets that are not SSLSockets pass through untouched. Example: enabled {SSLv3, TLSv1.2}
     * becomes {TLSv1.2}, and a socket whose only enabled protocol is SSLv3 ends with an empty
     * list.
     */
    private Socket noSslV3(final Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> protocols = new ArrayList<String>();
            for (String protocol : ssl.getEnabledProtocols()) {
                if (!"SSLv3".equals(protocol)) {
                    protocols.add(protocol);
                }
            }
            // setEnabledProtocols replaces the whole set, so the list must hold every protocol to
            // keep.
            ssl.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; autoClose decides whether closing the TLS
        // socket also closes s.
        return noSslV3(mDelegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        return noSslV3(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException {
        return noSslV3(mDelegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        return noSslV3(mDelegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        return noSslV3(mDelegate.createSocket(address, port, localAddress, localPort));
    }
}
