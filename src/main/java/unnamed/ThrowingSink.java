/*
 * Value encoder whose encode always throws the exception that DescriptorUtils.unsupported builds
 * for the value. The static block registers an annotated ProtoField type once, during class
 * initialization.
 */
package unnamed;

public final class ThrowingSink implements ValueEncoder {
    public static final ThrowingSink INSTANCE = new ThrowingSink();

    static {
        Class<ProtoField> fieldClass = ProtoField.class;
        Reflection.register(Types.annotate(ProtoField.class, Types.withTag(Types.annotate(fieldClass, new FieldTag(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw DescriptorUtils.unsupported(obj);
    }
}
