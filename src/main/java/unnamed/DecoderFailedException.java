/*
 * Reports a MediaCodec decoder failure, with a message naming the codec and, where the platform
 * supplies it, the codec's diagnostic text.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public class DecoderFailedException extends BaseDecoderException {
    public final String diagnosticInfo;

    public DecoderFailedException(IllegalStateException cause, MediaCodecInfo codecInfo) {
        // When codecInfo is null, the message reads "Decoder failed: null".
        super(new StringBuilder("Decoder failed: ").append(codecInfo == null ? null : codecInfo.name).toString(), cause, 0);
        String info;
        // Diagnostic info exists only from API 21 on and only for a CodecException; in every other
        // case the field stays null.
        if (Build.VERSION.SDK_INT < 21 || !(cause instanceof MediaCodec.CodecException)) {
            info = null;
        } else {
            info = ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        }
        this.diagnosticInfo = info;
    }
}
