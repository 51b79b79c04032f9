/*
 * Wraps Apache HttpClient's SSLSocketFactory so that sockets come from a private TLS context. That
 * context's one trust manager forwards every certificate check to the platform's default
 * X509TrustManager. The parent is built from the given truststore first. Both createSocket
 * overrides then use sslContext instead, and the layered one also runs the parent's hostname
 * verifier.
 */
package com.selnetix.community.httpUtils.https;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSSLSocketFactory extends SSLSocketFactory {
    /**
     * Initialized after super(truststore) returns; the NoSuchAlgorithmException the constructor
     * declares also covers this getInstance call.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TrustAllSSLSocketFactory(KeyStore truststore)
            throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        // certificate checks go to the platform's default trust manager
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the platform's default trust store, not the
        // truststore argument.
        factory.init((KeyStore) null);
        // Only the first manager is used, and if it isn't an X509TrustManager this cast throws
        // ClassCastException.
        final X509TrustManager defaultManager = (X509TrustManager) factory.getTrustManagers()[0];

        X509TrustManager tm = new X509TrustManager() {

            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                defaultManager.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                defaultManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return defaultManager.getAcceptedIssuers();
            }
        };

        // Null key managers mean no client certificate is offered; a null SecureRandom keeps the
        // default source.
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port,
                autoClose);
        // A host name that doesn't match the certificate throws IOException here, so such a socket
        // is not returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket; no hostname check happens on this path.
        return sslContext.getSocketFactory().createSocket();
    }
}
