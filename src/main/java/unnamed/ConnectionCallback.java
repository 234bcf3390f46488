package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Receives state, packet and close events. Packet handling may fail with MalformedDataException.
 */
public interface ConnectionCallback {
   /**
    * Source retention only, so it is absent at runtime.
    */
   @Documented
   @Retention(RetentionPolicy.SOURCE)
   @Target({ElementType.TYPE_USE})
   @interface TypeUseMarker {
   }

   interface Tag {
   }

   void onStateChanged(TimeAdjuster adjuster, ExtractorSink sink, TrackIdSource trackIds);

   void onPacket(int flags, ParsableBytes data) throws MalformedDataException;

   void onClosed();
}
