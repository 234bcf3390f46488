package unnamed;

/**
 * First of the two listener contracts CompositeListener joins; member-less.
 */
public interface PrimaryListener {
}
