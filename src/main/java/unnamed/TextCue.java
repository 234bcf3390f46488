package unnamed;

/**
 * One subtitle cue ready to show: its text, its line and horizontal position (fractions of the
 * screen, or Float.MIN_VALUE when unset), its width as a fraction of the screen and its text
 * alignment ("start", "center", "end", "left" or "right").
 */
public final class TextCue {
    public static final float UNSET = Float.MIN_VALUE;

    public final CharSequence text;
    public final float line;
    public final float position;
    public final float size;
    public final String alignment;

    public TextCue(CharSequence text, float line, float position, float size, String alignment) {
        this.text = text;
        this.line = line;
        this.position = position;
        this.size = size;
        this.alignment = alignment;
    }
}
