package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Where a detected shape lies in its image: its corner points, and the rectangle around them (null
 * when there are no points).
 */
public interface ShapeSource {

    Point[] getPoints();

    Rect getBounds();
}
