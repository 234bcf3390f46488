/*
 * Holds four static constants for the KMS AEAD key type, each pairing the key type URL or a key
 * class with a tn3 built from a different integer, next to three static helpers that never use
 * them. filterEntries drops null and placeholder entries from a list, toOutputPrefixType maps a
 * legacy KMS AEAD variant onto a Tink proto prefix type, and mergeCollections unions two
 * collections, copying only when it has to.
 */
package unnamed;

import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class KmsAeadRegistry {
    public static final r76 kmsAeadKeyType = new r76("type.googleapis.com/google.crypto.tink.KmsAeadKey", new tn3(27));
    public static final vo4 kmsAeadKeyTypeLegacy = new vo4("type.googleapis.com/google.crypto.tink.KmsAeadKey", new tn3(29));

    public static final t76 kmsAeadKeyClass = new t76(xu4.class, new tn3(26));

    public static final zo4 kmsAeadKeyClassLegacy = new zo4(wu4.class, new tn3(28));

    // Keeps every entry that is neither null nor the shared "no entry" instance.
    public static final FilteredList filterEntries(ArrayList arrayList) {
        FilteredList filteredList = new FilteredList();
        Iterator it = arrayList.iterator();
        while (true) {
            Object obj = null;
            do {
                if (!it.hasNext()) {
                    return filteredList;
                }
                Object next = it.next();
                // The cast throws ClassCastException for any element that is not a ListEntry. A
                // null element passes the cast and is then skipped, because obj stays null. An
                // empty list yields an empty FilteredList.
                ListEntry entry = (ListEntry) next;
                obj = null;
                if (entry != null) {
                    obj = NoListEntry.INSTANCE;
                }
                if (entry != obj) {
                    filteredList.add(next);
                }
            } while (true);
        }
    }

    /**
     * Only TINK and NO_PREFIX are accepted. Any other variant, null included, reaches the throw;
     * for example, null gives "Unable to serialize variant: null".
     */
    public static OutputPrefixType toOutputPrefixType(LegacyKmsAeadParameters.Variant variant) throws GeneralSecurityException {
        if (variant == LegacyKmsAeadParameters.Variant.TINK) {
            return OutputPrefixType.TINK;
        }
        if (variant == LegacyKmsAeadParameters.Variant.NO_PREFIX) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static final Collection mergeCollections(Collection collection, Collection collection2) {
        // Throws NullPointerException at once if the second collection is null; the first may be
        // null.
        collection2.getClass();
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        // A LinkedHashSet first argument is changed in place and returned. Any other collection is
        // copied into a new LinkedHashSet, which drops duplicates and keeps first-seen order; for
        // example, list [a, b, a] with [b, c] gives {a, b, c}.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(collection);
        linkedHashSet.addAll(collection2);
        return linkedHashSet;
    }
}
