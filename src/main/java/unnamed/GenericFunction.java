package unnamed;

/**
 * Function type from F to T; ObjectMapping fixes both to Object. No caller invokes it directly.
 */
public interface GenericFunction<F, T> {
}
