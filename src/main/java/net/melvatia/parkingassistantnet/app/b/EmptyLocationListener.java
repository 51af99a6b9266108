/*
 * Do-nothing LocationCallback that LocationTracker installs by default, so its events have a
 * target before setListener is called.
 */
package net.melvatia.parkingassistantnet.app.b;

import android.location.Location;

final class EmptyLocationListener
        implements LocationCallback {

    public final void onLocationUpdated(Location location) {
    }

    public final void onLocationSampled(Location location) {
    }

    public final void onProviderStateChanged() {
    }
}
