/*
 * Implements X509TrustManager by delegating every check to the platform's default trust manager,
 * built from the default TrustManagerFactory algorithm and the system key store. A new factory is
 * created on each call. A chain the default manager rejects makes the call throw
 * CertificateException.
 */
package com.zallador.core;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 使用系统默认的证书校验
 */
public final class TrustAllCertificatesManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            // getAcceptedIssuers can't throw a checked exception, so a lookup failure returns an
            // empty array instead.
            return defaultTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return new X509Certificate[0];
        }
    }

    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used; if none exists, the CertificateException
            // below is thrown.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Setup errors such as an unknown algorithm are rethrown as CertificateException, so
            // the check methods keep their declared exception.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
