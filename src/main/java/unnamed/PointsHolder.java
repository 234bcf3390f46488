package unnamed;

import android.graphics.Point;

/**
 * One detected code: its corner points in the image, its decoded text, its format and its level
 * (read through ObfuscatedHolder's FormatProvider and ShapeSource roles).
 */
public final class PointsHolder {

    public Point[] points;
    public String text;
    public int format;
    public int level;

    public PointsHolder(Point[] points, String text, int format, int level) {
        this.points = points;
        this.text = text;
        this.format = format;
        this.level = level;
    }
}
