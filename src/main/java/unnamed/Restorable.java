/*
 * Contract with a no-argument restore action and a saveState method that returns a Parcelable.
 */
package unnamed;

import android.os.Parcelable;

public interface Restorable {
  void restore();
  Parcelable saveState();
}
