package unnamed;

/**
 * Work that a click hands over whole: ClickDispatcher's action 11 unwraps an ActionWrapper and
 * runs its target's execute.
 */
public interface ActionTarget {

    void execute();
}
