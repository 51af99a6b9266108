/*
 * Android LocationListener that stores each GPS fix as the tracker's lastLocation, where
 * LocationSampler picks it up on its next run, and relays each fix and each provider enable or
 * disable to the tracker's current callback.
 */
package net.melvatia.parkingassistantnet.app.b;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class TrackerLocationListener
        implements LocationListener {

    private LocationTracker tracker;

    TrackerLocationListener(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }

    public final void onLocationChanged(Location location) {
        // Stored before the callback fires, so a callback reading the tracker sees this fix.
        this.tracker.lastLocation = location;
        this.tracker.listener.onLocationUpdated(location);
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public final void onProviderEnabled(String provider) {
        this.tracker.listener.onProviderStateChanged();
    }

    public final void onProviderDisabled(String provider) {
        this.tracker.listener.onProviderStateChanged();
    }
}
