/*
 * Material corner size that scales with the shape: the radius is the shorter side of the bounds
 * times ratio, so a 200 by 100 rect with ratio 0.5 gets 50. Equality and hash code depend on ratio
 * alone.
 */
package unnamed;

import android.graphics.RectF;
import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class PercentRadius implements CornerSize {
  public final float ratio;

  public PercentRadius(float ratio) {
    this.ratio = ratio;
  }

  @Override
  public final float getCornerSize(RectF bounds) {
    return Math.min(bounds.width(), bounds.height()) * ratio;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PercentRadius)) return false;
    PercentRadius that = (PercentRadius) o;
    return ratio == that.ratio;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {ratio});
  }
}
