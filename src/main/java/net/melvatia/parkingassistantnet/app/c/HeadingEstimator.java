/*
 * Estimates direction of travel from the last 20 moves longer than 1 m between successive fixes,
 * kept as latitude and longitude deltas in two parallel lists. getHeading returns atan2 of the
 * mean longitude and latitude deltas in radians, 0 meaning north and positive toward east, and
 * also 0 before any move is recorded.
 */
package net.melvatia.parkingassistantnet.app.c;

import android.location.Location;

import java.util.ArrayList;

public final class HeadingEstimator {

    private final ArrayList<Double> latitudeDeltas = new ArrayList<>();
    private final ArrayList<Double> longitudeDeltas = new ArrayList<>();
    private Location lastLocation = null;

    public final float getHeading() {
        float heading = 0.0F;
        int count = latitudeDeltas.size();
        if (count > 0) {
            double lonSum = 0.0D;
            double latSum = 0.0D;
            for (double latitudeDelta : latitudeDeltas) {
                latSum += latitudeDelta;
            }
            for (double longitudeDelta : longitudeDeltas) {
                lonSum += longitudeDelta;
            }
            // E.g. mean deltas of 0.0001 latitude and 0.0001 longitude give π/4 ≈ 0.785, northeast
            // in degree units; longitude is not scaled by latitude.
            heading = (float) Math.atan2(lonSum / count, latSum / count);
        }
        return heading;
    }

    public final void addLocation(Location location) {
        // Moves of 1 m or less record nothing, but lastLocation still advances, so the next delta
        // is measured from this newer fix.
        if (lastLocation != null && location.distanceTo(lastLocation) > 1.0F) {
            // Removes from both lists together so index i still pairs one latitude delta with one
            // longitude delta.
            if (latitudeDeltas.size() >= 20) {
                latitudeDeltas.remove(0);
                longitudeDeltas.remove(0);
            }
            latitudeDeltas.add(Double.valueOf(location.getLatitude() - lastLocation.getLatitude()));
            longitudeDeltas.add(Double.valueOf(location.getLongitude() - lastLocation.getLongitude()));
        }
        lastLocation = location;
    }
}
