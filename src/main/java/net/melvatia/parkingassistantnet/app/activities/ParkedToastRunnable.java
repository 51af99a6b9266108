/*
 * Runs on the UI thread after a parking report succeeds: it shows the saved message, then closes
 * the session.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.Context;
import android.widget.Toast;

import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

final class ParkedToastRunnable implements Runnable {

    private SendParkHandler callback;

    ParkedToastRunnable(SendParkHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.callback.controller.activity.getApplicationContext();
        Toast.makeText(context, this.callback.controller.activity.translation.parkingSavedText, Toast.LENGTH_LONG)
                .show();
        // Closes the session with status 1, where exit uses 0. SaveSessionHandler gets the result
        // and resets the screen to idle on success.
        this.callback.controller.api.closeSession(this.callback.controller.sessionId, 1,
                (SimpleCallback) this.callback.controller.callbacks.get("saveSession"));
    }
}
