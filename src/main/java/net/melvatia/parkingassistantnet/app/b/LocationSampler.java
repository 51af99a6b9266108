/*
 * Every 50 ms, copies the tracker's current fix onto the front of a rolling buffer of up to 16
 * entries and, on every sixth run that has a fix (about 300 ms), sends the buffer's mean latitude
 * and longitude to the tracker's listener. Runs before the first fix leave both the buffer and
 * elapsedMs untouched.
 */
package net.melvatia.parkingassistantnet.app.b;

import android.location.Location;

/**
 * Runs every 50 ms until the tracker stops; it reschedules even before the first fix arrives.
 */
final class LocationSampler
        implements Runnable {

    private LocationTracker tracker;
    private int elapsedMs;

    LocationSampler(LocationTracker tracker) {
        this.tracker = tracker;
        this.elapsedMs = 0;
    }

    public final void run() {
        if (tracker.lastLocation != null) {
            if (tracker.locations == null) {
                tracker.locations = new Location[1];
                tracker.locations[0] = tracker.lastLocation;
            } else {
                int len = tracker.locations.length;
                // Grows by one until the length reaches 16; then the new array stays at 16 and len
                // drops to 15, so the oldest entry, at the end, is dropped.
                Location[] buffer = len < 16 ? new Location[len + 1] : new Location[16];
                if (buffer.length < tracker.locations.length + 1) {
                    len--;
                }
                // The same fix is pushed on every run until a new one arrives, so the mean weights
                // each fix by how long it stayed current.
                buffer[0] = tracker.lastLocation;
                System.arraycopy(tracker.locations, 0, buffer, 1, len);
                tracker.locations = buffer;
            }
            if (elapsedMs >= 250) {
                elapsedMs = 0;
                double sumLat = 0, sumLon = 0;
                int len = 0;
                for (Location location : tracker.locations) {
                    len++;
                    sumLat += location.getLatitude();
                    sumLon += location.getLongitude();
                }
                Location mean = new Location(tracker.lastLocation);
                mean.setLatitude(sumLat / len);
                mean.setLongitude(sumLon / len);
                tracker.listener.onLocationSampled(mean);
            } else {
                elapsedMs += 50;
            }
        }
        tracker.handler.postDelayed(this, 50);
    }
}
