package unnamed;

import java.util.Locale;

/**
 * Turns a catalogue category slug into the title the search results show: hyphens become
 * spaces, "nino"/"nina" get their tilde and each word starts with a capital, so "ropa-nino"
 * gives "Ropa Niño". A null category gives "".
 */
public final class TitleFormatter {

    private TitleFormatter() {
    }

    public static String format(String category) {
        if (category == null) {
            return "";
        }
        String text = category.trim().replace("-", " ").replace("nino", "niño").replace("nina", "niña");
        StringBuilder title = new StringBuilder();
        for (String word : text.split(" +")) {
            if (word.isEmpty()) {
                continue;
            }
            if (title.length() > 0) {
                title.append(' ');
            }
            title.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return title.toString();
    }
}
