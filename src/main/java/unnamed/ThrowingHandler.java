/*
 * Singleton ValueEncoder whose rethrow never returns normally: it throws whatever
 * DescriptorUtils.unsupported returns for the given object. A static block registers a type built
 * from five nested Marker bindings around TypeArgument(1), with the inner four tagged 2 through 5.
 */
package unnamed;

public final class ThrowingHandler implements ValueEncoder {
  public static final ThrowingHandler instance = new ThrowingHandler();

  static {
      Class<Marker> inner = Marker.class;
      Class<Marker> second = Marker.class;
      Class<Marker> third = Marker.class;
      Class<Marker> outer = Marker.class;
      TypeRegistry.register(Types.bind(Marker.class,
              Types.tag(Types.bind(outer, Types.tag(Types.bind(third, Types.tag(Types.bind(second,
                      Types.tag(Types.bind(inner, new TypeArgument(1)), 2)), 3)), 4)), 5)));
  }

  @Override
  public final void rethrow(Object obj, Object encoder) {
      throw DescriptorUtils.unsupported(obj);
  }
}
