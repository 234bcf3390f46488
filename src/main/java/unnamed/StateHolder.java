package unnamed;

/**
 * A pooled holder of state that is let go of with dispose (the holders of a CompactMap).
 */
public interface StateHolder {

    void dispose();
}
