/*
 * Result of closing a session after parking. On success the controller is reset to idle, and on
 * error CloseSessionTask runs on the UI thread.
 */
package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

/**
 * Handler for storing parking information after it has been confirmed.
 */
final class SaveSessionHandler extends SimpleCallback {

    final MainController controller;

    SaveSessionHandler(MainController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onSuccess() {
        this.controller.activity.runOnUiThread(new SaveSessionRunnable(this));
    }

    @Override
    public final void onError() {
        this.controller.activity.runOnUiThread(new CloseSessionTask(this));
    }
}
