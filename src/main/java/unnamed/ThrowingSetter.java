/*
 * A stateless singleton encoder whose set throws the exception DescriptorUtils.unsupported builds
 * from the value. The static block resolves a three-level nested Marker type through
 * Reflection.typeOf.
 */
package unnamed;

public final class ThrowingSetter implements ObjectEncoder
{

    public static final ThrowingSetter INSTANCE = new ThrowingSetter();

    static {
        Class<Marker> markerClass = Marker.class;
        Class<Marker> markerClass1 = Marker.class;
        Reflection.typeOf(Types.classType(Marker.class,
                Types.argument(Types.classType(markerClass1,
                        Types.argument(Types.classType(markerClass, new TypeArgument(1)), 2)), 3)));
    }

    @Override
    public final void set(Object value, Object other)
    {
        throw DescriptorUtils.unsupported(value);
    }
}
