package unnamed;

/**
 * The connected client of the Google sign-in service: getService gives the remote service whose
 * binder MultiTypeHandler's RemoteCall role writes its sign-in request to.
 */
public interface IGoogleSignInClient {

    Object getService();
}
