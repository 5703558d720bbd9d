/*
 * Builds an OkHttp client whose TLS setup comes from the platform defaults: an SSLContext
 * initialized with the default X509 trust manager, a hostname verifier that delegates to
 * HttpsURLConnection's default, and HTTP/1.1 as the only protocol.
 */
package com.melretec.ad.sdk.cglide;

import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class OkHttpsClient {
	
	public static HostnameVerifier getHostnameVerifier() {
		return new HostnameVerifier() {
			@Override
			public boolean verify(String hostname, SSLSession session) {
				// Looks up the default verifier on every call, so a later change to
				// HttpsURLConnection's default takes effect.
				return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
			}
		};
	}
	
	private static X509TrustManager defaultTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager tm : factory.getTrustManagers()) {
				if (tm instanceof X509TrustManager) {
					return (X509TrustManager) tm;
				}
			}
			throw new IllegalStateException("No X509TrustManager available");
		} catch (Exception e) {
			// Every failure, including the missing-manager case above, is rethrown wrapped in a
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}
	
	public static SSLSocketFactory getSSLSocketFactory() {
        try {
            final TrustManager[] trustManagers = new TrustManager[]{defaultTrustManager()};
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean the client presents no certificate of its own.
            sslContext.init(null, trustManagers, new java.security.SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	
	public static X509TrustManager getTrustManager() {
		return defaultTrustManager();
	}
	
	public static OkHttpClient getOkHttpClient() {
		return new OkHttpClient.Builder()
				.sslSocketFactory(getSSLSocketFactory(), getTrustManager())
				.protocols(Arrays.asList(Protocol.HTTP_1_1))
				.hostnameVerifier(getHostnameVerifier())
				.build();
	}
	
}
