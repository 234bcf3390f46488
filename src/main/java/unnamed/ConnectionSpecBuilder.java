/*
 * Collects a TLS flag, extension support, cipher suites and TLS versions, then build passes them
 * to a new TlsConnectionSpec. Set tls to true before calling cipherSuites or tlsVersions, because
 * both reject cleartext and empty arrays.
 */
package unnamed;

/**
 * Builds a TlsConnectionSpec; ConnectionSpecSelector copies a spec into one and narrows its
 * cipher suites and TLS versions to what the socket enables.
 */
public final class ConnectionSpecBuilder {
    public final int kind;
    public boolean tls;
    public boolean supportsTlsExtensions;
    public String[] cipherSuiteNames;
    public String[] tlsVersionNames;

    public ConnectionSpecBuilder(int kind) {
        this.kind = kind;
    }

    public final ConnectionSpecBuilder cipherSuites(String[] names) {
        // Order matters here: on a fresh builder tls is false, so this throws whatever names are
        // given.
        if (!this.tls) {
            throw new IllegalArgumentException("no cipher suites for cleartext connections");
        }
        if (names.length == 0) {
            throw new IllegalArgumentException("At least one cipher suite is required");
        }
        // The array is cloned, so later writes to the caller's array leave the builder unchanged.
        this.cipherSuiteNames = names.clone();
        return this;
    }

    public final ConnectionSpecBuilder tlsVersions(String[] names) {
        if (!this.tls) {
            throw new IllegalArgumentException("no TLS versions for cleartext connections");
        }
        if (names.length == 0) {
            throw new IllegalArgumentException("At least one TLS version is required");
        }
        this.tlsVersionNames = names.clone();
        return this;
    }

    public final TlsConnectionSpec build() {
        return new TlsConnectionSpec(this.tls, this.supportsTlsExtensions, this.cipherSuiteNames, this.tlsVersionNames);
    }
}
