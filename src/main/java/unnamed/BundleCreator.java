package unnamed;

import android.os.Bundle;

/**
 * Turns option values into Bundles and back. R8 merged the bundlers of several value classes into
 * this one, told apart by kind; BooleanOptions' is kind 2, under the keys "1" (set) and "2" (value).
 */
public final class BundleCreator {
    public final int kind;

    public BundleCreator(int kind) {
        this.kind = kind;
    }

    public final Bundle toBundle(BooleanOptions options) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BooleanOptions.FIELD_ONE, options.explicitlySet);
        bundle.putBoolean(BooleanOptions.FIELD_TWO, options.enabled);
        return bundle;
    }

    public final BooleanOptions fromBundle(Bundle bundle) {
        if (!bundle.getBoolean(BooleanOptions.FIELD_ONE, false)) {
            return new BooleanOptions();
        }
        return new BooleanOptions(bundle.getBoolean(BooleanOptions.FIELD_TWO, false));
    }
}
