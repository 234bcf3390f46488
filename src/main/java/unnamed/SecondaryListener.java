package unnamed;

/**
 * Second of the two listener contracts CompositeListener joins; member-less.
 */
public interface SecondaryListener {
}
