package unnamed;

/**
 * What an HTTP/2 session does with the streams a server pushes. Its use shows no member: SkipTask
 * only checks that the session has one before it drops a pushed stream's data.
 */
public interface PushHandler {
}
