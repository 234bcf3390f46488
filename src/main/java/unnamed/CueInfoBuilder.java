package unnamed;

/**
 * Collects the settings of one WebVTT cue (line, position, size, alignment) and its text, then
 * makes a CueBuilder carrying them.
 */
public final class CueInfoBuilder {
    public CharSequence text;
    public float line = TextCue.UNSET;
    public float position = TextCue.UNSET;
    public float size = 1.0f;
    public String alignment = "center";

    public CueBuilder build() {
        CueBuilder builder = new CueBuilder();
        builder.text = text != null ? text : "";
        builder.line = line;
        builder.position = position;
        builder.size = size;
        builder.alignment = alignment;
        return builder;
    }
}
