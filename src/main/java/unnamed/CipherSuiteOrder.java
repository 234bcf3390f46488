package unnamed;

/**
 * The order of TLS cipher-suite names: by name, ignoring the "TLS_" / "SSL_" prefix
 * (ConnectionSpecSelector intersects and looks up suites with it).
 */
public final class CipherSuiteOrder {
    public static final SortComparator BY_NAME = new SortComparator(24);

    private CipherSuiteOrder() {
    }
}
