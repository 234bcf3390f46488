/*
 * Shares one box holding a DefaultConfigValue through a single instance; get returns the box's
 * current value as a ConfigValue.
 */
package unnamed;

public final class DelegatingValueHolder implements ValueSupplier {
   public static final DelegatingValueHolder INSTANCE = new DelegatingValueHolder();
   public final ValueBox delegate = new ValueBox(new DefaultConfigValue());

   @Override
   public final Object get() {
      return (ConfigValue)this.delegate.value;
   }
}
