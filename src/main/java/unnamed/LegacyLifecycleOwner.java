/*
 * A LifecycleOwner whose getLifecycle returns the LifecycleRegistry type itself.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

@Deprecated
public interface LegacyLifecycleOwner extends LifecycleOwner {
    @Override
    LifecycleRegistry getLifecycle();
}
