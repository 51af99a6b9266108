/*
 * Drives the sampler by hand. Each run reads the tracker's last fix into its list of recent
 * locations. Every sixth run that has a fix hands the mean of that list to the listener's
 * onLocationSampled, which the test collects.
 */
package net.melvatia.parkingassistantnet.app.b;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The averaging that position sampling rests on. */
@RunWith(RobolectricTestRunner.class)
public class LocationSamplerTest {
    @Test
    public void averagesTheSixteenNewestFixesEverySixthTick() {
        LocationTracker tracker = new LocationTracker();
        List<Location> samples = new ArrayList<Location>();
        tracker.setListener(new LocationCallback() {
            public void onProviderStateChanged() {
            }

            public void onLocationUpdated(Location location) {
            }

            public void onLocationSampled(Location location) {
                samples.add(location);
            }
        });
        LocationSampler sampler = new LocationSampler(tracker);
        sampler.run();
        // A run before any fix exists leaves the list unset.
        assertEquals(null, tracker.locations);
        for (int tick = 1; tick <= 18; tick++) {
            Location fix = new Location("gps");
            fix.setLatitude(tick);
            tracker.lastLocation = fix;
            sampler.run();
            // Integer division gives 0 samples until tick 6, then 1 at tick 6, 2 at tick 12 and 3
            // at tick 18.
            assertEquals(tick / 6, samples.size());
        }
        assertEquals(16, tracker.locations.length);
        // The list is newest first, so index 0 holds tick 18.
        assertEquals(18, tracker.locations[0].getLatitude(), 0);
        // Tick 6 averages latitudes 1 to 6, which is 21 / 6 = 3.5. At tick 18 only the sixteen
        // newest, 3 to 18, count, which gives (3 + 18) / 2 = 10.5.
        assertEquals(3.5, samples.get(0).getLatitude(), 0);
        assertEquals(10.5, samples.get(2).getLatitude(), 0);
    }
}
