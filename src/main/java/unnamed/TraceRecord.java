/*
 * Holds one performance trace in the form it is sent, filled through TraceRecordBuilder, which
 * calls copy() before changing a record it has already built, so a built record keeps its values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The sent form of a performance trace: name, start and duration in microseconds, counters,
 * nested traces, attributes and sessions. Built with newBuilder().
 */
public final class TraceRecord {
    public String name = "";
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<TraceRecord> subtraces = new ArrayList<>();
    private final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<SessionProto> sessions = new ArrayList<>();

    public static TraceRecordBuilder newBuilder() {
        return new TraceRecordBuilder();
    }

    /**
     * Both this and getAttributes return the record's own map, not a copy, so a change made
     * through either one shows in the record.
     */
    public Map<String, String> mutableAttributes() {
        return attributes;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void addAllSessions(List<SessionProto> more) {
        sessions.addAll(more);
    }

    /**
     * The new maps and lists hold the same entries, so nested TraceRecord and SessionProto objects
     * are shared between the copies.
     */
    TraceRecord copy() {
        TraceRecord copy = new TraceRecord();
        copy.name = name;
        copy.clientStartTimeUs = clientStartTimeUs;
        copy.durationUs = durationUs;
        copy.counters.putAll(counters);
        copy.subtraces.addAll(subtraces);
        copy.attributes.putAll(attributes);
        copy.sessions.addAll(sessions);
        return copy;
    }
}
