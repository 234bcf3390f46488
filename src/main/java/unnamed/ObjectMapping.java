/*
 * Names a function type that takes and returns plain Object values.
 */
package unnamed;

public interface ObjectMapping extends GenericFunction<Object, Object> {
}
