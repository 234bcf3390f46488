package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * What a scanned barcode tells: its bounds and corners in the image, its raw text, its format
 * and the type of value it holds.
 */
public interface BarcodeInfo {
    Rect getBoundingBox();

    Point[] getCornerPoints();

    String getRawValue();

    int getFormat();

    int getValueType();
}
