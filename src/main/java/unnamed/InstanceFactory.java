package unnamed;

/**
 * Builds the object its parts describe, as it stands now (TypedHolder3 composes a service from a
 * ProviderSet).
 */
public interface InstanceFactory {

    Object toSnapshot();
}
