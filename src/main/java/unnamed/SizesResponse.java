package unnamed;

/**
 * Reply of getSizes, the size guide of a catalogue. Its callbacks (tag "getGuiaDeTallas") are
 * missing, so no member is read from it yet.
 */
public class SizesResponse {
}
