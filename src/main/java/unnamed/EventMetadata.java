package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map additionalCustomKeys;

    public EventMetadata(String sessionId, long timestamp, Map additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.additionalCustomKeys = additionalCustomKeys;
    }

    @Override
    public String toString() {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")";
    }

    @Override
    public int hashCode() {
        int result = this.sessionId.hashCode();
        result = 31 * result + Long.hashCode(this.timestamp);
        result = 31 * result + this.additionalCustomKeys.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventMetadata)) {
            return false;
        } else {
            EventMetadata that = (EventMetadata) other;
            if (!this.sessionId.equals(that.sessionId)) {
                return false;
            } else if (this.timestamp != that.timestamp) {
                return false;
            } else {
                return Intrinsics.areEqual(this.additionalCustomKeys, that.additionalCustomKeys);
            }
        }
    }
}
