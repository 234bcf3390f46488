/*
 * Caches the first value a wrapped provider returns and gives back that value on every later get,
 * using double-checked locking on volatile fields.
 */
package unnamed;

import javax.inject.Provider;

public final class ScopedProvider implements Provider, ValueSupplier {
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider provider;
   public volatile Object value;

   /**
    * Wrapping is idempotent: an existing ScopedProvider is returned as it is instead of being
    * wrapped again.
    */
   public static Provider wrap(Provider delegate) {
      if (delegate instanceof ScopedProvider) {
         return delegate;
      }

      ScopedProvider scoped = new ScopedProvider();
      scoped.value = UNINITIALIZED;
      scoped.provider = delegate;
      return scoped;
   }

   @Override
   public final Object get() {
      Object current = this.value;
      Object uninitialized = UNINITIALIZED;
      if (current == uninitialized) {
         Object result;
         synchronized(this) {
            result = this.value;
            if (result == uninitialized) {
               result = this.provider.get();
               Object existing = this.value;
               // If the delegate called get on this same object and a value was stored, a
               // different result here points to a circular dependency; an identical result is
               // accepted.
               if (existing != uninitialized && existing != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
               }

               this.value = result;
               // The delegate is dropped once the value is stored, because it is never called
               // again.
               this.provider = null;
            }
         }

         return result;
      } else {
         return current;
      }
   }
}
