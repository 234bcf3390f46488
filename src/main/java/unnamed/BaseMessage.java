package unnamed;

/**
 * The base of every message of the protocol buffers' lite runtime, that the builders' mergeFrom
 * takes (GeneratedProtoMessage is the one the messages here extend).
 */
public abstract class BaseMessage {
}
