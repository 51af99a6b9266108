/*
 * Events LocationTracker delivers: each raw GPS fix, each averaged sample, and provider enable or
 * disable changes.
 */
package net.melvatia.parkingassistantnet.app.b;

import android.location.Location;

public interface LocationCallback {

    void onProviderStateChanged();

    void onLocationUpdated(Location location);

    void onLocationSampled(Location location);
}
