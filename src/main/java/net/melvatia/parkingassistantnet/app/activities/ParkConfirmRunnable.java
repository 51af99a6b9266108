/*
 * Builds and shows the retry dialog after a parking upload fails. SendParkHandler posts it on the
 * UI thread; Retry resends and Cancel re-enables the button.
 */
package net.melvatia.parkingassistantnet.app.activities;

final class ParkConfirmRunnable implements Runnable {

    final SendParkHandler callback;

    ParkConfirmRunnable(SendParkHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // confirmBuilder is shared and kept by the activity, so the message and both buttons are
        // set again on every run before create.
        this.callback.controller.activity.confirmBuilder
                .setMessage(this.callback.controller.activity.translation.serverErrorText);
        this.callback.controller.activity.confirmBuilder
                .setPositiveButton(this.callback.controller.activity.translation.retryLabel,
                        new ParkConfirmListener(this));
        this.callback.controller.activity.confirmBuilder
                .setNegativeButton(this.callback.controller.activity.translation.cancelLabel,
                        new ParkCancelListener(this));
        this.callback.controller.activity.confirmBuilder.create().show();
    }
}
