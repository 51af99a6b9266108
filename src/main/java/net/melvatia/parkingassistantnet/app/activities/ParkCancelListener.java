/*
 * Cancel button of the retry dialog shown after a failed parking upload. It only re-enables the
 * Already parked button, so the user can report again.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.DialogInterface;

final class ParkCancelListener implements DialogInterface.OnClickListener {

    private ParkConfirmRunnable runnable;

    ParkCancelListener(ParkConfirmRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Cancels the action by re-enabling the button.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        this.runnable.callback.controller.parkedButton.setEnabled(true);
    }
}
