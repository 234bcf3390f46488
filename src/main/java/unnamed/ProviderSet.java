package unnamed;

/**
 * The seven parts a ComposedService is built from: four providers, two lazy dependencies and the
 * scope (TypedHolder3's InstanceFactory role).
 */
public final class ProviderSet {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
