/*
 * An immutable width-by-height pair in which -1 on either axis means unspecified; UNSPECIFIED is
 * -1 by -1. Equality compares both fields.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class Dimensions {
    public static final Dimensions UNSPECIFIED = new Dimensions(-1, -1);
    public final int height;
    public final int width;

    static {
        new Dimensions(0, 0);
    }

    public Dimensions(int i, int i2) {
        // Any negative other than -1 fails checkArgument with IllegalArgumentException.
        Assertions.checkArgument((i == -1 || i >= 0) && (i2 == -1 || i2 >= 0));
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Dimensions) {
            Dimensions dimensions = (Dimensions) obj;
            if (this.width == dimensions.width && this.height == dimensions.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.width;
        // The two 16-bit halves of width are swapped before the XOR with height. For example, 1x2
        // gives 65536 ^ 2 = 65538, while 2x1 gives 131073, so transposed sizes hash apart.
        return this.height ^ ((i >>> 16) | (i << 16));
    }

    @Override
    public final String toString() {
        // An unspecified pair prints as -1x-1.
        return "" + this.width + "x" + this.height;
    }
}
