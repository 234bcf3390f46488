package unnamed;

/**
 * Builds a TextCue: the cue settings are fixed when this builder is made, and text is set before
 * build().
 */
public final class CueBuilder {
    public CharSequence text = "";
    public float line = TextCue.UNSET;
    public float position = TextCue.UNSET;
    public float size = 1.0f;
    public String alignment = "center";

    public TextCue build() {
        return new TextCue(text, line, position, size, alignment);
    }
}
