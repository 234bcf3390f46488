package unnamed;

/**
 * The outlined throw of the inlined "by viewModels()" lookup: a ViewModel class without a
 * qualified name (a local or anonymous class) cannot be keyed in its store, so the lookup stops
 * here with IllegalArgumentException carrying the caller's message.
 */
public final class xd {

    private xd() {
    }

    public static void h(String message) {
        throw new IllegalArgumentException(message);
    }
}
