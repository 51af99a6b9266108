/*
 * Checks the two pieces that turn the map. The heading estimator gives a bearing in radians from
 * the recent steps between fixes. The rotator animates the map's orientation on the main looper.
 * Each rotateTo is therefore followed by idling that looper for a second before the orientation is
 * read.
 */
package net.melvatia.parkingassistantnet.app.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The heading and the map's turn that position sampling rests on. */
@RunWith(RobolectricTestRunner.class)
public class HeadingAndRotationTest {
    static Location at(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void theHeadingFollowsTheLastTwentyStepsOverOneMetre() {
        HeadingEstimator heading = new HeadingEstimator();
        assertEquals(0, heading.getHeading(), 0);
        heading.addLocation(at(45, 7));
        heading.addLocation(at(45, 7.000001));
        // A step of 0.000001 degrees of longitude at latitude 45 is about 0.08 m, under one metre,
        // so the heading stays 0.
        assertEquals(0, heading.getHeading(), 0);
        for (int step = 1; step <= 20; step++) {
            heading.addLocation(at(45, 7.000001 + step * 0.0001));
        }
        // Twenty eastward steps of about 7.9 m each give π/2, which is east measured from north.
        assertEquals(Math.PI / 2, heading.getHeading(), 1e-6);
        for (int step = 1; step <= 20; step++) {
            heading.addLocation(at(45 + step * 0.0001, 7.002001));
        }
        // Twenty northward steps push all the eastward ones out, so the bearing is north again.
        assertEquals(0, heading.getHeading(), 1e-6);
    }

    @Test
    public void theMapTurnsTheShortWayStopsWhereItIsAndResetsToNorth() {
        MapView map = new MapView(RuntimeEnvironment.getApplication(), null);
        MapRotator rotator = new MapRotator(map);
        rotator.rotateTo(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Turning to the angle the map already has starts no animation.
        assertFalse(rotator.animating);
        rotator.rotateTo(270);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 270 is reached the short way, as -90.
        assertEquals(-90, map.orientation, 4.725);
        rotator.rotateTo(-45);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(-45, map.orientation, 2.5);
        rotator.reset();
        // Reset sets north at once, with no idling.
        assertEquals(0, map.orientation, 0);
        rotator.rotateTo(170);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rotator.rotateTo(-170);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // From 170, the short way to -170 is 20 degrees onward, so the map ends at 190 instead of
        // being wrapped back.
        assertEquals(190, map.orientation, 1.1);
    }
}
