/*
 * Keeps a set of LiveData channels, collaborators and status flags for a screen, and publishes int
 * and boolean events. The emit methods lazily create their LiveData on first use and hand the
 * value to setOrPostValue, which picks the delivery path by calling thread.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

public class EventViewModel extends BaseViewModel {
    public MutableLiveData eventData;
    public MutableLiveData intData;
    public MutableLiveData booleanData;
    public MutableLiveData stringData;
    public MutableLiveData errorData;
    public MutableLiveData resultData;
    public MutableLiveData progressData;
    public MutableLiveData statusData;
    public Executor executor;
    public ClientCallback clientCallback;
    public PromptOptions promptOptions;
    public CryptoWrapper cryptoWrapper;
    public CallbackProvider callbackProvider;
    public SignalProvider signalProvider;
    public ButtonListener buttonListener;
    public int counter = 0;
    public boolean busyFlag;
    public boolean doneFlag;
    public boolean failedFlag;
    public boolean loadingFlag;

    // Sets the value directly on the main thread, posts it from any other thread.
    public static void setOrPostValue(MutableLiveData data, Object value) {
        // LiveData rejects setValue off the main thread, so other threads use postValue, which
        // delivers later on the main thread; several posts before that delivery reach observers
        // only as the last value.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    /**
     * Creates intData on first call if it is still null; observers attached to the earlier null
     * field would not exist, so observers should subscribe after this field is set.
     */
    public final void emitInt(int value) {
        MutableLiveData data = intData;
        if (data == null) {
            data = new MutableLiveData();
            intData = data;
        }

        setOrPostValue(data, value);
    }

    public final void emitBoolean(boolean value) {
        MutableLiveData data = booleanData;
        if (data == null) {
            data = new MutableLiveData();
            booleanData = data;
        }

        setOrPostValue(data, value);
    }
}
