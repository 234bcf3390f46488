package unnamed;

/**
 * Member-less marker of the protocol buffers' lists that can be frozen in place (with ProtoList):
 * ListFieldMerger freezes or copies them through ProtoList rather than wrapping them.
 */
public interface MutableList {
}
