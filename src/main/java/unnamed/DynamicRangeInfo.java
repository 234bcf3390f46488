package unnamed;

/**
 * The dynamic range (standard or a kind of HDR) that a camera session's output is set to. Its use
 * shows no member.
 */
public interface DynamicRangeInfo {
}
