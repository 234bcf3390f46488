/*
 * Marker interface that declares nothing beyond what it inherits from BaseCallback.
 */
package unnamed;

public interface ViewStateCallback extends BaseCallback {
}
