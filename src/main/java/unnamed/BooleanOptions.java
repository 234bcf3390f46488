/*
 * Holds an immutable pair of flags, whether a boolean was given explicitly and what its value is,
 * with equality and hashing over both, so instances compare by content.
 */
package unnamed;

import android.os.Build;
import java.util.Arrays;

public final class BooleanOptions extends Options {

   public static final String FIELD_ONE;
   public static final String FIELD_TWO;
   public static final BundleCreator BUNDLER;
   public final boolean explicitlySet;
   public final boolean enabled;

   static {
      int level = Build.VERSION.SDK_INT;
      // Base 36 turns 1 and 2 into the strings "1" and "2".
      FIELD_ONE = Integer.toString(1, 36);
      FIELD_TWO = Integer.toString(2, 36);
      BUNDLER = new BundleCreator(2);
   }

   public BooleanOptions(boolean enabled) {
      this.explicitlySet = true;
      this.enabled = enabled;
   }

   /**
    * Unset state: explicitlySet is false, so this never equals new BooleanOptions(false), even
    * though enabled matches.
    */
   public BooleanOptions() {
      this.explicitlySet = false;
      this.enabled = false;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isSameType = other instanceof BooleanOptions;
      boolean result = false;
      if (isSameType) {
         BooleanOptions options = (BooleanOptions)other;
         if (this.enabled == options.enabled && this.explicitlySet == options.explicitlySet) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      boolean explicitlySet = this.explicitlySet;
      boolean enabled = this.enabled;
      return Arrays.hashCode(new Object[]{explicitlySet, enabled});
   }
}
