package unnamed;

/**
 * Builds the loader of one kind of model from the loader registry. The dispatchers that play this
 * role name the method after what they build (buildLoader, createProcessor, createLoader), so
 * each is a default a role overrides; calling one that the role does not have throws.
 */
public interface LoaderFactory {

    default ResourceLoader buildLoader(LoaderRegistry registry) {
        throw new UnsupportedOperationException("buildLoader");
    }

    default DataLoader createProcessor(LoaderRegistry registry) {
        throw new UnsupportedOperationException("createProcessor");
    }

    default DataLoader createLoader(LoaderRegistry registry) {
        throw new UnsupportedOperationException("createLoader");
    }
}
