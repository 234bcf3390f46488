/*
 * Passes an event payload to the player state manager of the logger's controller, on whatever
 * thread runs it. Kind 0 calls handleEvent and any other kind calls completeEvent.
 */
package unnamed;

public final class EventRunnable implements Runnable {
    public final EventPayload event;
    public final int kind;
    public final Logger3 owner;

    public EventRunnable(Logger3 logger3, EventPayload payload, int i) {
        this.kind = i;
        this.owner = logger3;
        this.event = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Logger3 logger3 = this.owner;
                EventPayload payload = this.event;
                EventController controller = (EventController) logger3.controller;
                int i = ViewConstants.SDK_LEVEL;
                simpleStateManager stateManager = controller.player.stateManager;
                stateManager.handleEvent(payload);
                return;
            default:
                Logger3 owner2 = this.owner;
                EventPayload payload2 = this.event;
                // Entering and leaving the payload's monitor makes this thread wait until no other
                // thread holds it, so completion follows any section synchronized on the payload.
                synchronized (payload2) {
                }
                EventController controller2 = (EventController) owner2.controller;
                int i2 = ViewConstants.SDK_LEVEL;
                simpleStateManager stateManager2 = controller2.player.stateManager;
                stateManager2.completeEvent(payload2);
                return;
        }
    }
}
