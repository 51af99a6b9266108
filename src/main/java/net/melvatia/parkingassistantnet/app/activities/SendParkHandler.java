/*
 * Result of a parking upload. On success it posts the toast-and-close step, and on error the retry
 * dialog; both run on the UI thread.
 */
package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.ActionCallback;

/**
 * Callback for the parking submission.
 */
final class SendParkHandler extends ActionCallback {

    final MainController controller;

    SendParkHandler(MainController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onSuccess() {
        this.controller.activity.runOnUiThread(new ParkedToastRunnable(this));
    }

    @Override
    public final void onError() {
        this.controller.activity.runOnUiThread(new ParkConfirmRunnable(this));
    }
}
