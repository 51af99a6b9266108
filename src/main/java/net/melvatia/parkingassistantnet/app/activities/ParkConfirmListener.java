/*
 * Retry button of the dialog shown after a failed parking upload; it sends the stored report once
 * more.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.DialogInterface;

import net.melvatia.parkingassistantnet.app.d.ActionCallback;

final class ParkConfirmListener implements DialogInterface.OnClickListener {

    private ParkConfirmRunnable runnable;

    ParkConfirmListener(ParkConfirmRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Repost the park action.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Sends parkingRecord as stored instead of rebuilding it from lastLocation, so the retry
        // repeats the same session, coordinates and spaces. The result goes to SendParkHandler
        // again, which can show this dialog once more.
        this.runnable.callback.controller.api.sendData(
                this.runnable.callback.controller.parkingRecord.sessionKey,
                this.runnable.callback.controller.parkingRecord.latitude,
                this.runnable.callback.controller.parkingRecord.longitude,
                this.runnable.callback.controller.parkingRecord.spaces,
                (ActionCallback) this.runnable.callback.controller.callbacks.get("sendPark"));
    }
}
