package unnamed;

/**
 * Something that is cleaned up once its referent is gone (CleanupReference).
 */
public interface Disposable {
}
