/*
 * An X509TrustManager that does no checking of its own. Client and server checks, and the accepted
 * issuers, are all forwarded to the platform's default trust manager, so certificates are
 * validated against the system trust store.
 */
package app.common;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // 交由系统默认的证书校验
        systemTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // 交由系统默认的证书校验
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // If no platform trust manager can be obtained, an empty issuer array is returned instead
        // of throwing.
        try {
            return systemTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return new X509Certificate[0];
        }
    }

    // 获取系统默认的X509TrustManager
    private static X509TrustManager systemTrustManager() throws CertificateException {
        // A new factory is built on each call. Passing a null KeyStore to init makes it use the
        // system default store, and the first X509TrustManager it offers is returned.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors are wrapped so that callers only need to handle CertificateException.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }
}
