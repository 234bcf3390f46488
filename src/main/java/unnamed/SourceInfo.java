package unnamed;

/**
 * Where the reflection library found a declaration (its source element); InnerCopyTypeParameter
 * only hands it on, so its use shows no member.
 */
public interface SourceInfo {
}
