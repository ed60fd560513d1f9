/*
 * Wraps another SSLSocketFactory so that each socket it makes also has TLS 1.1 and 1.2 enabled,
 * where the socket supports them. addTlsProtocolSupport builds the wrapped factory from a TLS
 * SSLContext that uses the platform's default trust manager. It then installs that factory,
 * together with the same trust manager, on an OkHttp builder. Cipher suite queries pass straight
 * through, and every createSocket overload delegates first and then runs enableTls on the result.
 */
package cyvatix.common.network;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * A socket factory that switches TLS 1.1 and 1.2 on for every socket. Android 5.0 and 5.1 support
 * them but leave them off in some builds.
 */
public class TLSSocketFactory extends SSLSocketFactory {

    /**
     * Added only when the socket supports them; any other protocols the delegate enabled stay
     * enabled.
     */
    private static final String[] TLS_PROTOCOLS = {"TLSv1.1", "TLSv1.2"};

    /**
     * Creates and connects every socket; this class only widens the enabled protocols afterwards.
     */
    private final SSLSocketFactory delegate;

    public TLSSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Makes {@code builder} use this factory on releases before Android 5.1 (API 22), where TLS
     * 1.2 may be off; later releases are left as they are.
     */
    public static OkHttpClient.Builder addTlsProtocolSupport(OkHttpClient.Builder builder) {
        // From API 22 on, the builder is returned untouched, so the wrapped factory is used only
        // on API 21 and below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) return builder;
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp's sslSocketFactory needs the X509TrustManager as well as the factory. A trust
            // manager of another type fails this cast, and the exception is caught below.
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] {trustManager}, null);
            builder.sslSocketFactory(new TLSSocketFactory(sslContext.getSocketFactory()), trustManager);
        } catch (GeneralSecurityException | ClassCastException e) {
            // After a failure the builder keeps its default socket factory, so requests still go
            // out with the protocols the platform enables.
            Timber.w(e, "TLS 1.2 could not be switched on");
        }
        return builder;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket enableTls(Socket socket) {
        // Any socket that is not an SSLSocket is returned unchanged.
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // The LinkedHashSet keeps the delegate's order and drops duplicates. For example,
            // enabled {TLSv1} with all three supported gives {TLSv1, TLSv1.1, TLSv1.2}.
            java.util.Set<String> protocols = new java.util.LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            for (String protocol : TLS_PROTOCOLS) {
                // Unsupported names are skipped because setEnabledProtocols throws
                // IllegalArgumentException for a protocol the socket does not support.
                if (Arrays.asList(sslSocket.getSupportedProtocols()).contains(protocol)) protocols.add(protocol);
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
        }
        return socket;
    }
}
