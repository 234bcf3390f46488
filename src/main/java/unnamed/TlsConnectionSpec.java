package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * The TLS settings a connection may use: the cipher suites and TLS versions (null: whatever the
 * socket enables) and whether TLS extensions are used. ConnectionSpecSelector picks the first
 * spec a socket is compatible with.
 */
public final class TlsConnectionSpec {
    public final boolean tls;
    public final boolean supportsTlsExtensions;
    public final String[] cipherSuiteNames;
    public final String[] tlsVersionNames;

    public TlsConnectionSpec(boolean tls, boolean supportsTlsExtensions, String[] cipherSuiteNames, String[] tlsVersionNames) {
        this.tls = tls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuiteNames = cipherSuiteNames;
        this.tlsVersionNames = tlsVersionNames;
    }

    public final String[] cipherSuites() {
        return this.cipherSuiteNames;
    }

    public final String[] tlsVersions() {
        return this.tlsVersionNames;
    }

    /**
     * Compatible when the socket enables one of the spec's TLS versions and one of its cipher
     * suites (a null list accepts anything).
     */
    public final boolean isCompatible(SSLSocket socket) {
        if (!this.tls) {
            return false;
        }
        if (this.tlsVersionNames != null && !CollectionUtils.hasIntersection(this.tlsVersionNames, socket.getEnabledProtocols(), NaturalComparators.NATURAL)) {
            return false;
        }
        return this.cipherSuiteNames == null || CollectionUtils.hasIntersection(this.cipherSuiteNames, socket.getEnabledCipherSuites(), CipherSuiteOrder.BY_NAME);
    }

    @Override
    public final String toString() {
        if (!this.tls) {
            return "ConnectionSpec()";
        }
        return "ConnectionSpec(cipherSuites=" + java.util.Arrays.toString(this.cipherSuiteNames) + ", tlsVersions=" + java.util.Arrays.toString(this.tlsVersionNames) + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ")";
    }
}
