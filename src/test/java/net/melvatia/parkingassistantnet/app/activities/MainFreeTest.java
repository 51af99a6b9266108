/*
 * Launches MainFree against the local server and checks its starting state: the map's tile source
 * and zoom, an ad request on the banner, the title and button texts from the downloaded
 * translation, and the menu titles. It then clicks each menu item, builds the activity named in
 * the started intent and checks that its web view loaded an asset page that links style1.css and
 * holds the expected text. Settings is opened the same way.
 */
package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;

import net.melvatia.parkingassistantnet.app.R;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** MainFree starts with its map, banner and texts, and its menu opens each screen. */
public class MainFreeTest extends StandInTest {
    @Test
    public void launchesWithMapBannerAndTexts() throws Exception {
        MainFree activity = launch();
        MapView map = activity.findViewById(R.id.openmapview);
        // g.a is the tile source when nothing is stored; SettingsTest sees it become g.b once the
        // detailed map is saved.
        assertEquals(org.osmdroid.c.c.g.a, map.tileSource);
        // Zoom 4 is the value before any fix; MapTest sees 17 after fixes at the default density.
        assertEquals(4, map.getController().zoom);
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).request);
        assertEquals(1, com.google.b.a.a.o.a((android.content.Context) activity).started);
        assertEquals("Parking", activity.getTitle().toString());
        assertEquals("Waiting for GPS...",
                ((TextView) activity.findViewById(R.id.tvwMainInfo)).getText().toString());
        assertEquals("Already parked",
                ((TextView) activity.findViewById(R.id.btnMainAlreadyParked)).getText().toString());
        Menu menu = field(activity, "menu");
        assertEquals("Settings", menu.findItem(R.id.mn_settings).getTitle().toString());
        assertEquals("Exit", menu.findItem(R.id.mn_exit).getTitle().toString());
    }

    @Test
    public void menuOpensEachScreenWithItsText() throws Exception {
        MainFree activity = launch();
        // Each row holds the menu item, the activity it must start, that activity's title, its web
        // view and a text the page must contain.
        Object[][] screens = {
            {R.id.mn_help, Ayuda.class, "Help", R.id.wvMainHelp, "<h1>Help</h1>"},
            {R.id.mn_about, About.class, "About", R.id.wvMainAbout, "OpenStreetMap"},
            {R.id.mn_social, Social.class, "Social", R.id.wvMainSocial, "<h1>Social</h1>"},
            {R.id.mn_terms, Terms.class, "Terms", R.id.wvMainTerms, "<h1>Terms</h1>"},
        };
        for (Object[] screen : screens) {
            shadowOf(activity).clickMenuItem((Integer) screen[0]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), intent.getComponent().getClassName());
            // A click only records the intent, so the target activity is built from it here in
            // order to inspect its title and page.
            Activity opened = Robolectric.buildActivity(
                    ((Class<?>) screen[1]).asSubclass(Activity.class), intent).setup().get();
            assertEquals(screen[2], opened.getTitle().toString());
            ShadowWebView.LoadDataWithBaseURL page =
                    shadowOf((WebView) opened.findViewById((Integer) screen[3]))
                            .getLastLoadDataWithBaseURL();
            // With the asset base URL, the relative href to style1.css inside the page resolves to
            // the file read below.
            assertEquals("file:///android_asset/", page.baseUrl);
            assertTrue(page.data.contains("href=\"style1.css\"") && page.data.contains((String) screen[4]));
        }
        try (InputStream css = activity.getAssets().open("style1.css")) {
            // A first byte above zero shows that the stylesheet is present and not empty.
            assertTrue(css.read() > 0);
        }
        shadowOf(activity).clickMenuItem(R.id.mn_settings);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.grpSettingsMain).getVisibility());
    }
}
