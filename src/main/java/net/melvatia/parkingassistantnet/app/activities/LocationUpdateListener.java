package net.melvatia.parkingassistantnet.app.activities;

import android.location.Location;

import net.melvatia.parkingassistantnet.app.b.LocationCallback;

/**
 * Handles updates from the location provider.
 */
final class LocationUpdateListener implements LocationCallback {

    private MainController controller;

    LocationUpdateListener(MainController controller) {
        this.controller = controller;
    }

    /**
     * The old position is discarded, so no stale point is used.
     */
    @Override
    public final void onProviderStateChanged() {
        // Clear the current location.
        this.controller.lastLocation = null;
    }

    /**
     * Only opens a session. sessionRequestPending in startNewSession blocks repeats while a request
     * is pending.
     */
    @Override
    public final void onLocationUpdated(Location location) {
        // If a location is present and no session exists yet, store it and start a new session.
        if (this.controller.sessionId == null && location != null) {
            this.controller.lastLocation = location;
            this.controller.startNewSession();
            this.controller.mapMarkers.showMarker(this.controller.lastLocation);
        }
    }

    /**
     * Samples arriving before a session key are ignored. Afterwards they drive the route estimate
     * and the markers.
     */
    @Override
    public final void onLocationSampled(Location location) {
        // Only react if a session exists.
        if (this.controller.sessionId != null) {
            this.controller.lastLocation = location;
            this.controller.headingEstimator.addLocation(this.controller.lastLocation);
            this.controller.mapMarkers.showMarker(this.controller.lastLocation);
            this.controller.mapMarkers.updateLocation(this.controller.lastLocation);
        }
    }

}
