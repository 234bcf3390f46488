package unnamed;

import java.util.Comparator;

/**
 * A comparator told apart by a kind. 22: stores by name, ignoring case (the store locator without
 * a location). 24: TLS cipher-suite names without their "TLS_"/"SSL_" prefix (CipherSuiteOrder).
 * The kinds of the other users (9 the product's store-stock results, 13 the reflection
 * parameters) are added with those classes; until then they keep the order they are given.
 */
public final class SortComparator implements Comparator<Object> {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 22) {
            String first = ((StoreData) a).getName() == null ? "" : ((StoreData) a).getName();
            String second = ((StoreData) b).getName() == null ? "" : ((StoreData) b).getName();
            return first.compareToIgnoreCase(second);
        }
        if (kind == 24) {
            // TLS cipher suites by name, ignoring the "TLS_" / "SSL_" prefix, so that
            // "SSL_RSA_WITH_RC4_128_MD5" and "TLS_RSA_WITH_RC4_128_MD5" are the same suite.
            String first = (String) a;
            String second = (String) b;
            int limit = Math.min(first.length(), second.length());
            for (int i = 4; i < limit; i++) {
                char x = first.charAt(i);
                char y = second.charAt(i);
                if (x != y) {
                    return x < y ? -1 : 1;
                }
            }
            return Integer.compare(first.length(), second.length());
        }
        return 0;
    }
}
