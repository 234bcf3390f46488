package unnamed;

import androidx.collection.ArrayMap;

/**
 * The pooled state holders of a library, by key, in a compact array map (StoreClickListener kind
 * 5 keeps it in third); DispatchRunnable kind 5 disposes of every holder in it.
 */
public final class CompactMap<K, V> extends ArrayMap<K, V> {
}
