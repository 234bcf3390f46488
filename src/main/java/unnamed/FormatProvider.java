package unnamed;

/**
 * A detected code as text with its format and level (ObfuscatedHolder over a PointsHolder):
 * getText is the decoded value, getFormat which symbology it was read as, getLevel its error
 * correction level.
 */
public interface FormatProvider {

    String getText();

    int getFormat();

    int getLevel();
}
