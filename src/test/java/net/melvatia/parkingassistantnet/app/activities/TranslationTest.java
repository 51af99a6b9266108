/*
 * Checks how the start screen's translation is fetched and cached. A first launch downloads the
 * dictionary and stores it in the i18n preferences, later launches only ask for its version, and a
 * stale, other-language or unreadable cache is downloaded again. It also checks that a cached
 * dictionary is kept when no check is answered, and that the first-run cookie dialog comes back on
 * each launch until its positive button is pressed.
 */
package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** The start's texts and their cache, and the first-run cookie dialog. */
public class TranslationTest extends StandInTest {
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static JSONObject dictionary() throws Exception {
        try (InputStream in = StandInServer.class.getResourceAsStream("en.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    @Test
    public void downloadsTheTextsOnceThenChecksTheirVersion() throws Exception {
        launch();
        // server.calls records every answered call, so the list must hold exactly one full
        // download for en.
        assertEquals(Arrays.asList("GetTranslation en"), server.calls);
        assertEquals("en", new JSONObject(prefs("i18n").getString("translation", "{}"))
                .getString("LangCode"));

        // Clearing the record between launches isolates what the second launch asks for.
        server.calls.clear();
        MainFree again = launch();
        assertEquals(Arrays.asList("GetTranslationVersion en"), server.calls);
        assertEquals("Parking", again.getTitle().toString());
    }

    @Test
    public void downloadsAgainAStaleOtherLanguageOrUnreadableCache() throws Exception {
        // Each cache fails in a different way: version 0 is older than the 1 the download stores,
        // fr differs from the app's en, and the third is not JSON.
        String[] caches = {
            dictionary().put("Version", 0).toString(),
            dictionary().put("LangCode", "fr").toString(),
            "not a dictionary",
        };
        for (String cache : caches) {
            prefs("i18n").edit().putString("translation", cache).commit();
            server.calls.clear();
            launch();
            assertTrue(cache, server.calls.contains("GetTranslation en"));
            JSONObject cached = new JSONObject(prefs("i18n").getString("translation", "{}"));
            assertEquals(1, cached.getInt("Version"));
            assertEquals("en", cached.getString("LangCode"));
        }
    }

    @Test
    public void keepsTheCacheWhenItsVersionCannotBeChecked() throws Exception {
        prefs("GlobalSettings").edit().putString("langCode", "fr").commit();
        prefs("i18n").edit().putString("translation",
                dictionary().put("LangCode", "fr").put("AppName", "Stationnement").toString()).commit();
        MainFree activity = launch();
        assertEquals("Stationnement", activity.getTitle().toString());
        // No answered call is recorded, yet the fr cache still supplies the title.
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void cookieDialogShowsUntilAccepted() throws Exception {
        MainFree activity = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This app stores settings on your device.",
                shadowOf(dialog).getMessage().toString());
        // The neutral button opens Terms and leaves the dialog unanswered, so the next launch
        // shows a new one.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Terms.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        launch();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, second);
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs("GlobalSettings").getBoolean("isFirstRun", true));
        launch();
        // After the positive answer isFirstRun is false and the third launch shows no dialog, so
        // the latest one is still the second.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }
}
