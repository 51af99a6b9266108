package net.melvatia.parkingassistantnet.app.c;

import android.location.Location;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Estimates direction of travel from the mean of recent latitude and longitude steps.
 */
public final class HeadingEstimator {

    private final ArrayList<Double> latitudeDeltas = new ArrayList();
    private final ArrayList<Double> longitudeDeltas = new ArrayList();
    private Location lastLocation = null;

    /**
     * Radians from atan2(mean longitude step, mean latitude step). For example, a pure northward
     * step gives 0, and a pure eastward step gives about 1.571. With no steps it also returns 0.
     */
    public final float getHeading() {
        float f = 0.0F;
        int i = latitudeDeltas.size();
        if (i > 0) {
            double[] ad = new double[2];
            double d = 0.0D;
            double d1 = 0.0D;
            for (Iterator iterator = latitudeDeltas.iterator(); iterator.hasNext(); d1 += ((Double) iterator.next()).doubleValue());
            ad[0] = d1 / (double) i;
            for (Iterator iterator1 = longitudeDeltas.iterator(); iterator1.hasNext(); d += ((Double) iterator1.next()).doubleValue());
            ad[1] = d / (double) i;
            f = (float) Math.atan2(ad[1], ad[0]);
        }
        return f;
    }

    public final void addLocation(Location location) {
        // Only moves over 1 m count, measured from the previous fix only, so small drifts never
        // add up into a step.
        if (lastLocation != null && location.distanceTo(lastLocation) > 1.0F) {
            // Keeps at most 20 steps, dropping the oldest; the two lists stay index-aligned.
            if (latitudeDeltas.size() >= 20) {
                latitudeDeltas.remove(0);
                longitudeDeltas.remove(0);
            }
            latitudeDeltas.add(Double.valueOf(location.getLatitude() - lastLocation.getLatitude()));
            longitudeDeltas.add(Double.valueOf(location.getLongitude() - lastLocation.getLongitude()));
        }
        // Updated even when the move is skipped.
        lastLocation = location;
    }
}
