/*
 * Marker interface with no members, typed over RegistryItem subtypes.
 */
package unnamed;

public interface BoundedRegistry<T extends RegistryItem> {
}
