package unnamed;

/**
 * Carries an ActionTarget to ClickDispatcher's two-argument constructor, which always dispatches
 * as action 11 and runs target.execute() on the click.
 */
public final class ActionWrapper {

    /** What the click runs. */
    public final ActionTarget target;

    public ActionWrapper(ActionTarget target) {
        this.target = target;
    }
}
