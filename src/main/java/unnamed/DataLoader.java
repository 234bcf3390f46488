package unnamed;

/**
 * Something that loads a model's data (a cache, a resource or an asset); the loader factories
 * (LoaderFactory) build one for a registry.
 */
public interface DataLoader {
}
