package unnamed;

/**
 * The extensions a parser of the protocol buffers' messages may meet, by which it tells an
 * extension's field from an unknown one. The messages of unnamed/ register none.
 */
public final class ProtoExtensions {
}
