/*
 * Checks the Settings screen. It shows simple map, rotation on and medium zoom when nothing is
 * stored, and the stored values otherwise. Saving writes extendedMap, rotateMap and zoomLvl, shows
 * a toast and finishes with RESULT_OK, and MainFree applies the saved values after a pause and
 * resume.
 */
package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import net.melvatia.parkingassistantnet.app.R;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Settings shown, saved, and applied by the main screen. */
public class SettingsTest extends StandInTest {
    static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void showsTheStoredSettingsOrTheDefaults() {
        launch();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(checked(settings, R.id.rbSettingsSimple) && !checked(settings, R.id.rbSettingsDetail));
        assertTrue(checked(settings, R.id.chkSettingsRotate));
        assertTrue(checked(settings, R.id.rbSettingsZoomMedium));
        assertEquals("High", ((CompoundButton) settings.findViewById(R.id.rbSettingsZoomHigh)).getText().toString());

        // Stored values map onto the buttons as extendedMap true to detail and zoomLvl -1 to low;
        // the save below shows that high is stored as 1.
        TranslationTest.prefs("GlobalSettings").edit().putBoolean("extendedMap", true)
                .putBoolean("rotateMap", false).putInt("zoomLvl", -1).commit();
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(checked(settings, R.id.rbSettingsDetail) && !checked(settings, R.id.rbSettingsSimple));
        assertFalse(checked(settings, R.id.chkSettingsRotate));
        assertTrue(checked(settings, R.id.rbSettingsZoomLow) && !checked(settings, R.id.rbSettingsZoomMedium));
    }

    @Test
    public void savedSettingsApplyOnTheMainScreen() throws Exception {
        ActivityController<MainFree> main = Robolectric.buildActivity(MainFree.class).setup();
        MainFree activity = main.get();
        waitFor(() -> activity.translation != null);
        openSession(activity);
        MapView map = activity.findViewById(R.id.openmapview);
        // The fix at -73.499 lies east of the session point at -73.5, so with rotation on by
        // default the map must have turned.
        idleFor(300);
        fix(45.5, -73.499);
        idleFor(1500);
        assertTrue(map.orientation < -1);

        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((CompoundButton) settings.findViewById(R.id.rbSettingsDetail)).setChecked(true);
        ((CompoundButton) settings.findViewById(R.id.chkSettingsRotate)).setChecked(false);
        ((CompoundButton) settings.findViewById(R.id.rbSettingsZoomHigh)).setChecked(true);
        settings.findViewById(R.id.btnSettingsSave).performClick();
        SharedPreferences stored = TranslationTest.prefs("GlobalSettings");
        assertTrue(stored.getBoolean("extendedMap", false));
        assertFalse(stored.getBoolean("rotateMap", true));
        assertEquals(1, stored.getInt("zoomLvl", 0));
        assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());

        // The new settings are expected to take effect after a pause and resume, with no relaunch.
        main.pause().resume();
        assertEquals(org.osmdroid.c.c.g.b, map.tileSource);
        fix(45.5, -73.498);
        idleFor(300);
        // 18 is MapTest's 17 at the default density plus the stored high offset of 1.
        assertEquals(18, map.getController().zoom);
        // With rotation off the map stays at 0 degrees even though this fix moved east again.
        assertEquals(0, map.orientation, 0);
    }
}
