package unnamed;

/**
 * A player's audio attributes, as the platform AudioAttributes builder takes them (TypedHolder3's
 * constructor builds the platform object; the last two apply from API 29 and 32).
 */
public final class PlayerAudioAttributes {

    public int contentType;
    public int flags;
    public int usage = 1;
    public int allowedCapturePolicy = 1;
    public int spatializationBehavior;
}
