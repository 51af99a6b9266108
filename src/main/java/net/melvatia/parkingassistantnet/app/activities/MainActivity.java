/*
 * Hosts the map screen. onCreate reads the display preferences and picks the map tile source, and
 * onCreateOptionsMenu keeps the menu. Once texts are available, onTranslationReady labels the
 * views and menu, shows the cookie dialog on first run and creates the MainController that drives
 * the session. Menu entries open the other screens, while Back and Exit go through the controller
 * so an open session is closed first. onResume reloads the preferences so changes made in Settings
 * apply when the user returns.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.AppEventsLogger;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.translation.TranslatedActivity;

import org.osmdroid.views.MapView;

/**
 * Main application activity (view).
 */
public class MainActivity extends TranslatedActivity {

    /**
     * Null until onTranslationReady runs; onBackPressed and onDestroy check for that case.
     */
    private MainController controller;

    /**
     * Set by onCreateOptionsMenu; onTranslationReady titles its items, so it relies on the menu
     * having been created first.
     */
    private Menu menu;

    /**
     * Used by ParkConfirmRunnable for the retry dialog; since the builder is kept, each use sets
     * the message and both buttons again.
     */
    AlertDialog.Builder confirmBuilder;

    /**
     * Used by ParkedButtonListener for the free, paid or cancel choice, and reset the same way on
     * each click.
     */
    AlertDialog.Builder dialogBuilder;

    /**
     * Preference rotateMap, default true, reloaded in onCreate and onResume.
     */
    boolean rotateMap;

    private boolean extendedMap;

    /**
     * Preference zoomLvl, default 0; Settings treats -1 as low and 1 as high.
     */
    int zoomOffset;

    /**
     * Reads from the GlobalSettings file, which also holds the Settings values and the isFirstRun
     * flag.
     */
    private boolean readBooleanPref(String key, boolean defaultValue) {
        SharedPreferences preferences = this.getSharedPreferences("GlobalSettings",
                Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultValue);
    }

    private int readZoomLevelPref() {
        SharedPreferences global = this.getSharedPreferences("GlobalSettings", Context.MODE_PRIVATE);
        return global.getInt("zoomLvl", 0);
    }

    /**
     * Completes initialisation tasks (setting up UI texts, the first-run dialog and the controller).
     */
    @Override
    protected final void onTranslationReady() {
        this.setTitle(translation.appName);

        final Button button = (Button) this.findViewById(R.id.btnMainAlreadyParked);
        button.setText(translation.alreadyParkedText);
        final TextView label = (TextView) this.findViewById(R.id.tvwMainInfo);
        label.setText(translation.waitGpsText);

        this.menu.findItem(R.id.mn_about).setTitle(translation.aboutLabel);
        this.menu.findItem(R.id.mn_help).setTitle(translation.helpLabel);
        this.menu.findItem(R.id.mn_social).setTitle(translation.socialLabel);
        this.menu.findItem(R.id.mn_settings).setTitle(translation.settingsLabel);
        this.menu.findItem(R.id.mn_exit).setTitle(translation.exitLabel);
        this.menu.findItem(R.id.mn_terms).setTitle(translation.termsLabel);

        SharedPreferences preferences = this.getSharedPreferences("GlobalSettings",
                Context.MODE_PRIVATE);
        // Defaults to true, so the dialog keeps showing until CookieDialogListener stores false;
        // the neutral button opens Terms without storing it, so the dialog returns on the next
        // run.
        boolean firstRun = preferences.getBoolean("isFirstRun", true);

        if (firstRun) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Cookies").setMessage(translation.cookieText)
                    .setPositiveButton(translation.cookieOkLabel, new CookieDialogListener(preferences))
                    .setNeutralButton(translation.cookieMoreLabel, new TermsDialogListener(this)).show();
        }

        // Create the controller.
        this.controller = new MainController(this);
        // The controller is created here rather than in onCreate because it shows translated
        // texts, for example connectingText when a session starts. Location updates start right
        // after, and the first fix opens a session.
        this.controller.startLocationUpdates();
    }

    /**
     * Hooks called by SessionStartRunnable and by MainController.resetToIdle; here they do
     * nothing.
     */
    void onSessionStarted() {
    }

    void onSessionEnded() {
    }

    @Override
    public void onBackPressed() {
        // Back routes through the controller so an open session is closed before the process ends,
        // instead of just finishing the activity. Before the texts arrive there is no controller,
        // and so no session: the process ends at once.
        if (controller != null) {
            controller.exitApp();
        } else {
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_base);

        dialogBuilder = new AlertDialog.Builder(this);
        confirmBuilder = new AlertDialog.Builder(this);

        this.extendedMap = this.readBooleanPref("extendedMap", false);
        this.rotateMap = this.readBooleanPref("rotateMap", true);
        this.zoomOffset = this.readZoomLevelPref();

        final MapView map = (MapView) findViewById(R.id.openmapview);
        // Starts at zoom 4 before any location is known. extendedMap selects tile source g.b,
        // otherwise g.a.
        map.getController().setZoom(4);
        if (this.extendedMap) {
            map.setTileSource(org.osmdroid.c.c.g.b);
        } else {
            map.setTileSource(org.osmdroid.c.c.g.a);
        }
    }

    /* Menu item creation. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main_menu, menu);
        this.menu = menu;
        return true;
    }

    /* Menu listener. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // default sits among the cases, but Java takes it only when no case matches, so mn_terms
        // and mn_exit still reach their own branches.
        switch (item.getItemId()) {
            case R.id.mn_settings: {
                final Intent intent = new Intent(this.getApplicationContext(), Settings.class);
                // Every screen in this menu is started with request code 0.
                final int requestCode = 0;
                startActivityForResult(intent, requestCode);
                break;
            }
            case R.id.mn_help: {
                final Intent intent = new Intent(this.getApplicationContext(), Ayuda.class);
                final int requestCode = 0;
                startActivityForResult(intent, requestCode);
                break;
            }
            case R.id.mn_about: {
                final Intent intent = new Intent(this.getApplicationContext(), About.class);
                final int requestCode = 0;
                startActivityForResult(intent, requestCode);
                break;
            }
            case R.id.mn_social: {
                final Intent intent = new Intent(this.getApplicationContext(), Social.class);
                final int requestCode = 0;
                startActivityForResult(intent, requestCode);
                break;
            }
            default:
                ret = super.onOptionsItemSelected(item);
                break;
            case R.id.mn_terms: {
                final Intent intent = new Intent(this.getApplicationContext(), Terms.class);
                final int requestCode = 0;
                startActivityForResult(intent, requestCode);
                break;
            }
            case R.id.mn_exit:
                // Exits as Back does.
                this.onBackPressed();
                break;
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
        // Reloaded on every resume, so values saved in Settings are picked up on return, and the
        // tile source is set again to match.
        this.extendedMap = this.readBooleanPref("extendedMap", false);
        this.rotateMap = this.readBooleanPref("rotateMap", true);
        this.zoomOffset = this.readZoomLevelPref();
        MapView map = (MapView) this.findViewById(R.id.openmapview);
        if (this.extendedMap) {
            map.setTileSource(org.osmdroid.c.c.g.b);
        } else {
            map.setTileSource(org.osmdroid.c.c.g.a);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller exists only once the texts were ready.
        if (this.controller != null) {
            this.controller.stopLocationUpdates();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the call in onStop, which ties both calls to the time this activity is
        // started.
        com.google.b.a.a.o.a((Context) this).a(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.b.a.a.o.a((Context) this).a();
    }
}
