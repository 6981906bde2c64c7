/*
 * X509 trust manager that delegates every check to the platform's default trust manager, which it
 * looks up once when built. If that lookup fails, every client or server check throws
 * CertificateException and no accepted issuers are reported.
 */
package app.wallet;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager for NetworkManager's connections: it checks certificates with the platform's default
 * trust store (it does not turn validation off).
 */
class SslTrustManager implements X509TrustManager {
    final NetworkManager manager;
    private final X509TrustManager platform;

    SslTrustManager(NetworkManager manager) {
        this.manager = manager;
        X509TrustManager found = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // The first trust manager is taken as the X509 one. A failed cast or an empty array
            // lands in the catch and leaves platform null.
            found = (X509TrustManager) factory.getTrustManagers()[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        platform = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // With no delegate the chain is refused, not accepted.
        if (platform == null) throw new CertificateException("no trust store");
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (platform == null) throw new CertificateException("no trust store");
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null when there is no delegate.
        return platform == null ? new X509Certificate[0] : platform.getAcceptedIssuers();
    }
}
