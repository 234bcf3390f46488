package com.cyvabex.app.Events;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * The detail of one store event, from which the shopper reserves a place. errorLogger records
 * the reservation requests that failed, with the screen they failed on.
 */
public class EventDetailFragment extends Fragment {

    /** Records a failed action with the screen name. */
    public static final class ErrorLogger {
        public void log(String action, String screen) {
            Log.w("EventDetail", screen + ": " + action);
        }
    }

    public final ErrorLogger errorLogger = new ErrorLogger();
}
