/*
 * Paid-space answer of the park-type dialog: fills the controller's parkingRecord from the session
 * and the location captured at the button press, then uploads it.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.DialogInterface;

import net.melvatia.parkingassistantnet.app.d.ActionCallback;

/**
 * Paid "car parked" action listener.
 */
final class ParkNeutralListener implements DialogInterface.OnClickListener {

    /**
     * Reports a paid space with spaces 2. A free one uses 1.
     */
    private ParkedButtonListener clickListener;

    ParkNeutralListener(ParkedButtonListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Submits the paid space data.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        this.clickListener.controller.parkingRecord.reset();
        // Values go into parkingRecord rather than straight into the call, so ParkConfirmListener
        // can resend exactly this report after a failure.
        this.clickListener.controller.parkingRecord.sessionKey = this.clickListener.controller.sessionId;
        // pendingLocation was copied from lastLocation when the button was pressed. If samples
        // move lastLocation from A to B while the dialog is open, point A is still reported.
        this.clickListener.controller.parkingRecord.latitude = this.clickListener.controller.pendingLocation
                .getLatitude();
        this.clickListener.controller.parkingRecord.longitude = this.clickListener.controller.pendingLocation
                .getLongitude();
        this.clickListener.controller.parkingRecord.spaces = 2;
        // SendParkHandler gets the result: on success a toast is shown and the session is closed
        // with status 1; on error the retry dialog appears.
        this.clickListener.controller.api
                .sendData(this.clickListener.controller.parkingRecord.sessionKey,
                        this.clickListener.controller.parkingRecord.latitude,
                        this.clickListener.controller.parkingRecord.longitude,
                        this.clickListener.controller.parkingRecord.spaces,
                        (ActionCallback) this.clickListener.controller.callbacks.get("sendPark"));
    }

}
