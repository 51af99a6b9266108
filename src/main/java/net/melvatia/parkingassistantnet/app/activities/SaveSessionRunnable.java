/*
 * Resets the controller to its idle, waiting-for-GPS state on the UI thread once the parked
 * session has been closed.
 */
package net.melvatia.parkingassistantnet.app.activities;

final class SaveSessionRunnable implements Runnable {

    private SaveSessionHandler callback;

    SaveSessionRunnable(SaveSessionHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.controller.resetToIdle();
    }
}
