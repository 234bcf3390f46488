package unnamed;

import java.util.List;

/**
 * Finds the SKU of a product for a colour and size picked on a product card or size sheet, so the
 * adapters know which item to add to the bag.
 */
public final class VariantFinder {

    private VariantFinder() {
    }

    /**
     * The index of the first item whose first colour equals color (ignoring case; a null color
     * matches any item) and whose size is size: the first size value, or else the name without a
     * "Talla:" prefix. -1 when no item fits or the list is null.
     */
    public static int findIndex(String color, String size, List<BagItem> items) {
        if (items == null || size == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            BagItem item = items.get(i);
            if (item == null) {
                continue;
            }
            if (color != null) {
                if (item.getColors() == null || item.getColors().isEmpty()
                        || !color.equalsIgnoreCase(item.getColors().get(0))) {
                    continue;
                }
            }
            String itemSize;
            if (item.getSizes() != null && !item.getSizes().isEmpty()) {
                itemSize = item.getSizes().get(0);
            } else {
                itemSize = item.getName() != null ? item.getName().replaceAll("(?i)talla:", "") : "";
            }
            if (itemSize != null && itemSize.trim().equalsIgnoreCase(size.trim())) {
                return i;
            }
        }
        return -1;
    }
}
