package unnamed;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.EngineWrapper;

/** Creates objects by name through a backend chosen for the current runtime. */
public final class KeyRegistry {

  public final yk2 backend;

  public KeyRegistry(EngineWrapper c) {
    // The TinkFipsUtil.useOnlyFips() check wins over the Android vendor test; mr9 is used only when neither matches.
    if (TinkFipsUtil.useOnlyFips()) {
      backend = new in(3, c);
    } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
      backend = new sd1(c);
    } else {
      backend = new mr9(4, c);
    }
  }

  /**
   * Lookup goes straight to the backend chosen at construction; its GeneralSecurityException
   * reaches the caller unchanged.
   */
  public final Object getPrimitive(String typeUrl) throws GeneralSecurityException {
    return backend.d0(typeUrl);
  }

  public static final KeyRegistry DEFAULT_INSTANCE = new KeyRegistry(new g47(14));

  public static final KeyRegistry ALTERNATE_INSTANCE = new KeyRegistry(new s09(14));

  // These instances are created and then discarded.
  static {
    new KeyRegistry(new eg2(14));
    new KeyRegistry(new rz0(14));
    new KeyRegistry(new i47(14));
    new KeyRegistry(new tp7(14));
    new KeyRegistry(new ym7(14));
  }
}
