package unnamed;

import android.os.RemoteException;

/**
 * Work a ServiceClient runs against the remote measurement service, told apart by kind: 14 asks for
 * the app instance id and hands it to the callback, null when there is no service or the call
 * fails. The flag is not used.
 */
public final class ClientTask implements Runnable {

    public final ServiceClient client;
    public final RequestInfo request;
    public final MeasurementCallback callback;
    public final int kind;

    public ClientTask(ServiceClient client, RequestInfo request, MeasurementCallback callback, int kind, boolean flag) {
        this.client = client;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        String id = null;
        MeasurementLog log = client.core.log;
        try {
            RemoteService service = client.service;
            if (service == null) {
                log.error.log("Failed to get app instance id");
                return;
            }
            id = service.getAppInstanceId(request);
        } catch (RemoteException e) {
            log.error.log("Failed to get app instance id", e);
        } finally {
            callback.onResult(id);
        }
    }
}
