/*
 * Defines a ValueNode that is equal only to another ScalarValue whose parent equality also holds,
 * and its hash comes from its backing object.
 */
package unnamed;

public final class ScalarValue extends ValueNode {
   public ScalarValue() {
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof ScalarValue && super.equals(other)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.backing.hashCode();
   }

   /**
    * Sets backing to a new MapController(22, false), which hashCode then uses.
    */
   public static ScalarValue newInstance() {
      ScalarValue value = new ScalarValue();
      value.backing = new MapController(22, false);
      return value;
   }
}
