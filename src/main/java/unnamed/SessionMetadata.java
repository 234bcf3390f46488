package unnamed;

/**
 * The crash reporter's internal metadata of one session: its id and the writer that stores the
 * session's keys.
 */
public final class SessionMetadata {

    public final String sessionId;
    public final MetadataWriter writer;

    public SessionMetadata(String sessionId, MetadataWriter writer) {
        this.sessionId = sessionId;
        this.writer = writer;
    }
}
