package unnamed;

/**
 * A click target with one thing to do: ClickDispatcher's action 0 calls handle.
 */
public interface ActionHandler {

    void handle();
}
