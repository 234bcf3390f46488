package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of VtexStoreService.getColors: the color catalog used to draw product swatches. The
 * session keeps the list from getColors and the screens match product color names against it.
 */
public class ColorCatalog implements Serializable {
    /**
     * Null when the reply has no colors key. The elements are ColorItem, so they can be read both
     * as ColorCatalog.Color and as ColorCatalog.ColorItem.
     */
    List<ColorCatalog.ColorItem> colors;

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getColors() {
        return this.colors;
    }

    /**
     * One catalog color: its name, and a value that is a hex color, an image URL or empty.
     */
    public static class Color implements Serializable {
        String name;
        String value;
        /**
         * How value is drawn, for example "url".
         */
        public String type;
        /**
         * Screens set it to mark the swatch currently chosen. Null until set or read from the
         * reply.
         */
        public Boolean selected;

        public final String getName() {
            return this.name;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * The type the catalog list is read into. Some screens name the catalog entries Color and
     * others ColorItem; extending Color lets both read the same objects.
     */
    public static class ColorItem extends ColorCatalog.Color {
    }
}
