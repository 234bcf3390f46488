/*
 * Joins two listener interfaces into one type and adds no methods of its own.
 */
package unnamed;

public interface CompositeListener extends PrimaryListener, SecondaryListener {}
