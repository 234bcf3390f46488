package unnamed;

/**
 * INITIAL_VALUE is always 0.
 */
public abstract class Constants {
   public static final int INITIAL_VALUE;

   static {
      INITIAL_VALUE = 0;
      // Reading the field makes SharedConfig initialize together with this class.
      SharedConfig config = SharedConfig.DEFAULT;
   }
}
