package unnamed;

import java.util.Locale;

/**
 * Turns a lowercased place name back into a title: each word starts with a capital letter, so
 * "benito juárez" becomes "Benito Juárez". Used for the municipality of a postal-code lookup.
 */
public final class TextNormalizer {

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                wordStart = true;
                out.append(c);
            } else if (wordStart) {
                out.append(String.valueOf(c).toUpperCase(Locale.ROOT));
                wordStart = false;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
