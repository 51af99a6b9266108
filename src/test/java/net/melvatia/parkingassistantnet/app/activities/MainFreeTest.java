package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.gms.ads.AdView;

import net.melvatia.parkingassistantnet.app.R;

import org.junit.Test;
import org.osmdroid.views.MapView;

public class MainFreeTest extends StandInTest {
    @Test
    public void launchesWithMapBannerAndTexts() {
        MainFree activity = launch();
        MapView map = activity.findViewById(R.id.openmapview);
        assertEquals(org.osmdroid.c.c.g.a, map.tileSource);
        assertEquals(4, map.j().zoom);
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        assertEquals("Parking", activity.getTitle().toString());
    }
}
