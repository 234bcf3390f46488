/*
 * Declares callbacks that receive a timestamp adjuster, an extractor output and a track id
 * generator, then packets of parsable bytes with flags that may raise a ParserException, and
 * finally a close notice.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ConnectionCallback {
   /**
    * Source retention means the marker is dropped at compile time, and it may only annotate type
    * uses.
    */
   @Documented
   @Retention(RetentionPolicy.SOURCE)
   @Target({ElementType.TYPE_USE})
   @interface TypeUseMarker {
   }

   interface Tag {
   }

   void onStateChanged(TimestampAdjuster adjuster, ExtractorOutput sink, TsPayloadReader.TrackIdGenerator trackIds);

   void onPacket(int flags, ParsableByteArray data) throws ParserException;

   void onClosed();
}
