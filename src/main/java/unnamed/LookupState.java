package unnamed;

/**
 * What a one-character lookup found (ObfuscatedHolder.forChar): a digit, a letter, a separator,
 * something else, or UNINITIALIZED when there was no single character to look up.
 */
public enum LookupState {
    UNINITIALIZED,
    DIGIT,
    LETTER,
    SEPARATOR,
    OTHER
}
