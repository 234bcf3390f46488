package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's runtime checks as callers use them: throwUninitialized throws the error of a
 * lateinit property read before it was set.
 */
public final class RuntimeChecks {

    private RuntimeChecks() {
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
