package unnamed;

/**
 * The settings of one of the camera library's use cases as ImageCaptureBuilder reads them: the
 * unpacker that turns them into a session's settings (null where the use case has none), and the
 * use case's name, or fallback where it has none.
 */
public interface UseCaseSettings {

    OptionUnpacker optionUnpacker();

    String targetName(String fallback);
}
