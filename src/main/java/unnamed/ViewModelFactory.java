package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function0;

/**
 * Makes the screens' view models that need more than a no-argument constructor. Kind 0: source is
 * the initializer that builds the model (the bag's, BagActivity with its Logger3). Any other kind
 * (2 for the store lists, none for the store-stock model whose holder is put in source after
 * construction): the model gets source through its one-argument constructor when it has one, and
 * otherwise is built empty and makes its own data source.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final int kind;
    public Object source;

    public ViewModelFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public ViewModelFactory() {
        this.kind = -1;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (kind == 0) {
            return modelClass.cast(((Function0<?>) source).invoke());
        }
        try {
            if (source != null) {
                for (Constructor<?> constructor : modelClass.getConstructors()) {
                    Class<?>[] parameters = constructor.getParameterTypes();
                    if (parameters.length == 1 && parameters[0].isInstance(source)) {
                        return modelClass.cast(constructor.newInstance(source));
                    }
                }
            }
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
