/*
 * Builds the Bundle by walking the pairs in order and putting each value with the put method that
 * matches its runtime type. A later pair with the same key replaces the earlier one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Makes a Bundle from key and value pairs (like androidx.core's bundleOf). A value of another type
 * throws IllegalArgumentException naming its key.
 */
public final class BundleFactory {

    private BundleFactory() {
    }

    public static Bundle create(JsonPair... pairs) {
        // The Bundle is sized for the number of pairs; no pairs gives an empty Bundle.
        Bundle bundle = new Bundle(pairs.length);
        for (JsonPair pair : pairs) {
            Object value = pair.value;
            // A null value has no type to go by, so it is stored as a null String under its key.
            if (value == null) {
                bundle.putString(pair.key, null);
            } else if (value instanceof String) {
                bundle.putString(pair.key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(pair.key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(pair.key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(pair.key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(pair.key, (Double) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(pair.key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(pair.key, (Serializable) value);
            } else {
                // Only a value that is neither Parcelable nor Serializable reaches here. A Float,
                // for example, is Serializable and is stored by putSerializable.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getName() + " for key \"" + pair.key + "\"");
            }
        }
        return bundle;
    }
}
