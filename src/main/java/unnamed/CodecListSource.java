package unnamed;

import android.media.MediaCodecInfo;

/**
 * The media player's view of the device's codec list: the codecs by index, and what a codec's
 * capabilities support or require. MultiTypeHolder answers it from the platform's MediaCodecList.
 */
public interface CodecListSource {

    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
