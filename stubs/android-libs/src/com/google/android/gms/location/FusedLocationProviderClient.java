/*
 * Stand-in (stubs/) for Google Play services' fused location provider, a service of the device's
 * Play services, which can't run here (its client answers SERVICE_INVALID). This client reads the
 * platform's LocationManager instead: the last known fix of the GPS provider, else of the network
 * provider, handed back as an already completed task (null when no fix is known, as Play services
 * does). Only the member the app calls is here.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return Tasks.forResult(gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
    }
}
