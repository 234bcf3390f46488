package unnamed;

import java.util.List;

/**
 * A performance session a trace ran in: its id and whether it was sampled for verbose data.
 * toProtoArray turns a list of them into the records sent with a trace.
 */
public final class SessionRecord {
    public final String sessionId;
    public final boolean verbose;

    public SessionRecord(String sessionId, boolean verbose) {
        this.sessionId = sessionId;
        this.verbose = verbose;
    }

    public SessionProto toProto() {
        return new SessionProto(sessionId, verbose ? 1 : 0);
    }

    /** The sessions as records, or null when there are none. */
    public static SessionProto[] toProtoArray(List<SessionRecord> sessions) {
        if (sessions.isEmpty()) {
            return null;
        }
        SessionProto[] protos = new SessionProto[sessions.size()];
        for (int i = 0; i < protos.length; i++) {
            protos[i] = sessions.get(i).toProto();
        }
        return protos;
    }
}
