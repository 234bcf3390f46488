/*
 * A stateless pair consumer whose accept always throws the exception that DescriptorUtils builds
 * from the first argument, ignoring the second.
 */
package unnamed;

public final class ThrowingBiConsumer implements PairConsumer {
  public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

  static {
    // Runs once, when the class is first initialized, and registers a tagged TaggedField
    // descriptor with Registry.
    Class<TaggedField> type = TaggedField.class;
    Registry.register(Descriptors.forClass(TaggedField.class, Descriptors.withTag(Descriptors.forClass(type, new TagValue(1)), 2)));
  }

  @Override
  public final void accept(Object value, Object context) {
    throw DescriptorUtils.toException(value);
  }
}
