/*
 * Positive button of the first-run cookie dialog in MainActivity: stores isFirstRun as false in
 * the given preferences, so later starts no longer show the dialog.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Cookie button listener.
 */
final class CookieDialogListener implements DialogInterface.OnClickListener {

    private SharedPreferences preferences;

    CookieDialogListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // commit writes synchronously; its boolean result is ignored.
        this.preferences.edit().putBoolean("isFirstRun", false).commit();
    }
}
