package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder the remote sign-in service answers through (written into MultiTypeHandler's request
 * parcel). An answer is a Status parcel; success completes the caller's task with it, anything else
 * fails the task. The kind is the caller's (1) and picks no other behaviour.
 */
public final class SignInCallbackStub extends Binder {

    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks";

    public final TaskCompletionSource source;
    public final int kind;

    public SignInCallbackStub(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code > FIRST_CALL_TRANSACTION + 100) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
        if (status != null && status.isSuccess()) {
            source.trySetResult(status);
        } else {
            source.trySetException(new IllegalStateException(status == null ? "No status" : String.valueOf(status.getStatusMessage())));
        }
        return true;
    }
}
