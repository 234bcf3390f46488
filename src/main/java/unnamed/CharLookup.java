/*
 * Classifies a character as digit, letter, separator or other, testing in that order.
 */
package unnamed;

/**
 * Classifies one character into a LookupState.
 */
public final class CharLookup {

    private CharLookup() {
    }

    public static LookupState fromChar(char c) {
        if (Character.isDigit(c)) {
            return LookupState.DIGIT;
        }
        if (Character.isLetter(c)) {
            return LookupState.LETTER;
        }
        // Separators are any whitespace plus five marks: hyphen, underscore, dot, comma and slash.
        if (Character.isWhitespace(c) || c == '-' || c == '_' || c == '.' || c == ',' || c == '/') {
            return LookupState.SEPARATOR;
        }
        return LookupState.OTHER;
    }
}
