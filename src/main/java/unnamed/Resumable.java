package unnamed;

/**
 * The continuation of a suspended call as the compiled coroutine state machines hand it on (their
 * completion). Their use shows no member of it.
 */
public interface Resumable {
}
