/*
 * Applies a new session key on the UI thread: it shows the parked UI, starts the periodic tasks
 * and releases the pending flag.
 */
package net.melvatia.parkingassistantnet.app.activities;

final class SessionStartRunnable implements Runnable {

    private SessionStartHandler handler;

    private String sessionId;

    SessionStartRunnable(SessionStartHandler handler, String sessionId) {
        this.handler = handler;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        // Once sessionId is set, LocationUpdateListener stops starting sessions and begins feeding
        // location samples.
        this.handler.controller.sessionId = this.sessionId;
        this.handler.controller.showParkedUi();
        this.handler.controller.activity.onSessionStarted();
        // The flag is cleared only after sessionId is set, so nothing can allow a second session
        // request in between.
        this.handler.controller.sessionRequestPending = false;
    }
}
