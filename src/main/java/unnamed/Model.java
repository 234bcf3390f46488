package unnamed;

/**
 * Type tag of the models a ModelHolder is tied to.
 */
public interface Model {
}
