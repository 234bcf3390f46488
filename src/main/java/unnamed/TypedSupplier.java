/*
 * A Firebase Provider whose get result depends on kind. Kind 0 reflectively builds a
 * ComponentRegistrar from the stored Class through its no-argument constructor, kind 1 returns the
 * value itself, and any other kind reads the component field of a ComponentOwner.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.inject.Provider;

public final class TypedSupplier implements Provider {
    public final int kind;
    public final Object value;

    public TypedSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        Object payload = this.value;
        switch (this.kind) {
            case 0: {
                try {
                    return (ComponentRegistrar) ((Class) payload).getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Exception e) {
                    // Reflection failures go to ErrorHandler, and get then returns null.
                    ErrorHandler.handle(e);
                    return null;
                }
            }
            case 1: {
                return (ProvidedComponent) payload;
            }
            default: {
                return ((ComponentOwner) payload).component;
            }
        }
    }
}
