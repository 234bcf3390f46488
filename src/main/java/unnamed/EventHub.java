package unnamed;

/**
 * The entry point an event is logged through: dispatcher is the LogDispatcher that owns the log
 * targets (MultiTypeHandler's EventLogger role).
 */
public final class EventHub {

    public final Object dispatcher;

    public EventHub(Object dispatcher) {
        this.dispatcher = dispatcher;
    }
}
