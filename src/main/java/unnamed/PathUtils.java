package unnamed;

/**
 * Formats category names for the path title the results screen shows, such as "Mujer/Vestidos".
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * Capitalises the first letter of every word: "vestidos" gives "Vestidos", "ropa interior"
     * gives "Ropa Interior". Null gives "".
     */
    public static String format(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(name.length());
        boolean start = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            out.append(start ? Character.toUpperCase(c) : c);
            start = Character.isWhitespace(c);
        }
        return out.toString();
    }
}
