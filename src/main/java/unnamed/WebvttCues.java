package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parts of WebVTT cue parsing: the cue timing line pattern, the settings list ("line:10%
 * align:start") and the cue text, with tags stripped and character references decoded.
 */
public final class WebvttCues {
    public static final Pattern CUE_HEADER = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");
    private static final Pattern SETTING = Pattern.compile("(\\S+?):(\\S+)");
    private static final Pattern TAG = Pattern.compile("<[^>]*>");

    private WebvttCues() {
    }

    /** Applies each known setting to the builder; unknown or malformed settings are ignored. */
    public static void parseSettings(String settings, CueInfoBuilder builder) {
        Matcher matcher = SETTING.matcher(settings);
        while (matcher.find()) {
            String name = matcher.group(1);
            String value = matcher.group(2);
            try {
                if ("line".equals(name)) {
                    builder.line = percent(value.split(",")[0]);
                } else if ("position".equals(name)) {
                    builder.position = percent(value.split(",")[0]);
                } else if ("size".equals(name)) {
                    builder.size = percent(value);
                } else if ("align".equals(name)) {
                    builder.alignment = value;
                }
            } catch (NumberFormatException ignored) {
                // A malformed value leaves the default in place.
            }
        }
    }

    /** The cue's text without markup tags; styles are not applied. */
    public static CharSequence parseText(String id, String markup, List styles) {
        String plain = TAG.matcher(markup).replaceAll("");
        return plain.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    private static float percent(String value) {
        if (value.endsWith("%")) {
            return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
        }
        return Float.parseFloat(value);
    }
}
