package com.cyvabex.app;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Firebase Analytics as the tests see it (robolectric.properties names it for every test): its
 * measurement service can't run here, so the events the app logs are kept instead, the last of each
 * name with its parameters, for a test to read what a report said.
 */
@Implements(FirebaseAnalytics.class)
public class AnalyticsEvents {

    static final Map<String, Bundle> last = new HashMap<>();

    @Implementation
    protected void logEvent(String name, Bundle params) {
        last.put(name, params);
    }
}
