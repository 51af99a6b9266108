/*
 * Drives MainFree with simulated GPS fixes and checks how the map follows them. The centre moves
 * gradually towards each new position, the marker and the centre end on the last fix, the zoom is
 * the screen density's value plus the stored offset, and the map turns to face the direction of
 * travel. It also checks that disabling the GPS provider clears the last location, and that
 * destroying the screen removes the location listener and leaves nothing scheduled.
 */
package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;

import net.melvatia.parkingassistantnet.app.R;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Sampled positions drive the marker, the centre, the zoom and the heading. */
public class MapTest extends StandInTest {
    @Test
    public void samplesMoveTheMapAndTurnItTowardsTheHeading() throws Exception {
        MainFree activity = launch();
        MainController controller = openSession(activity);
        MapView map = activity.findViewById(R.id.openmapview);
        fix(45.5, -73.4999);
        idleFor(300);
        double centre = map.getController().center.longitude;
        // After 300 ms the centre lies strictly between the session point at -73.5 and the new fix
        // at -73.4999, so it is still moving rather than having jumped.
        assertTrue(centre > -73.5 && centre < -73.4999);
        // Steps 2 to 10 keep moving east by 0.0001 degree at a time at the same latitude, ending
        // at -73.5 + 10 × 0.0001 = -73.499.
        for (int step = 2; step <= 10; step++) {
            fix(45.5, -73.5 + step * 0.0001);
            idleFor(300);
        }
        idleFor(1000);
        GeoPoint last = map.getController().center;
        assertEquals(45.5, last.latitude, 1e-9);
        assertEquals(-73.499, last.longitude, 1e-9);
        ItemizedIconOverlay<?> marker = (ItemizedIconOverlay<?>) map.getOverlays().get(0);
        assertEquals(-73.499, marker.items.get(0).point.longitude, 1e-9);
        assertEquals(17, map.getController().zoom);
        // Travel due east is expected to turn the map to -90 degrees, within the given tolerance.
        assertEquals(-90, map.orientation, 4.725);

        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.lastLocation);
    }

    @Test
    public void theZoomIsTheScreenDensitysPlusTheStoredOffsetOnce() throws Exception {
        TranslationTest.prefs("GlobalSettings").edit().putInt("zoomLvl", 1).commit();
        // xhdpi gives 19; a density the app does not list gives 10.
        String[] densities = {"xhdpi", "420dpi"};
        // With zoomLvl 1 stored, 19 + 1 = 20 and 10 + 1 = 11; a result of 21 or 12 would mean the
        // offset had been added twice.
        int[] zooms = {20, 11};
        for (int i = 0; i < densities.length; i++) {
            RuntimeEnvironment.setQualifiers(densities[i]);
            MainFree activity = launch();
            openSession(activity);
            assertEquals(zooms[i], ((MapView) activity.findViewById(R.id.openmapview)).getController().zoom);
        }
    }

    @Test
    public void closingTheScreenStopsTheGpsAndTheSampler() {
        ActivityController<MainFree> screen = Robolectric.buildActivity(MainFree.class).setup();
        waitFor(() -> screen.get().translation != null);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        idleFor(1000);
        // Duration.ZERO here means no task is left on the main looper's queue once the screen is
        // gone.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
