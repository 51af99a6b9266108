/*
 * Collects GPS fixes and forwards them, raw and smoothed, to one LocationCallback. start registers
 * TrackerLocationListener with the GPS provider and posts LocationSampler; stop undoes both. The
 * listener and sampler share lastLocation and locations with it through package-private fields.
 */
package net.melvatia.parkingassistantnet.app.b;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

public final class LocationTracker {

    /**
     * Bound to the constructing thread's Looper, so the sampler runs on that thread.
     */
    final Handler handler = new Handler();
    Location[] locations = null;
    Location lastLocation = null;
    private final Runnable sampler = new LocationSampler(this);
    private final TrackerLocationListener gpsListener = new TrackerLocationListener(this);
    LocationCallback listener;

    public LocationTracker() {
        listener = new EmptyLocationListener();
    }

    public final void start(LocationManager locationManager) {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
        handler.post(sampler);
    }

    public final void stop(LocationManager locationManager) {
        locationManager.removeUpdates(gpsListener);
        handler.removeCallbacks(sampler);
    }

    public final void setListener(LocationCallback listener) {
        this.listener = listener;
    }

}
