package unnamed;

import android.graphics.Point;

/**
 * A barcode as the scanner found it: raw text, format code, value type code and the corner points
 * in the image (null when unknown).
 */
public final class BarcodeData {
    public String rawValue;
    public int format;
    public int valueType;
    public Point[] cornerPoints;

    public BarcodeData(String rawValue, int format, int valueType, Point[] cornerPoints) {
        this.rawValue = rawValue;
        this.format = format;
        this.valueType = valueType;
        this.cornerPoints = cornerPoints;
    }
}
