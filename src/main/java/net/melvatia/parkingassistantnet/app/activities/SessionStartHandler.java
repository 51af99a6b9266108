/*
 * Result of a newSession request. A key is applied on the UI thread, and an error only releases
 * the pending flag.
 */
package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.SessionCallback;

/**
 * Callback handler for starting a session.
 */
final class SessionStartHandler extends SessionCallback {

    final MainController controller;

    SessionStartHandler(MainController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSessionKey(String key) {
        this.controller.activity.runOnUiThread(new SessionStartRunnable(this, key));
    }

    @Override
    public final void onError() {
        // With sessionId still null, clearing the flag lets the next location update call
        // startNewSession again.
        this.controller.sessionRequestPending = false;
    }

}
