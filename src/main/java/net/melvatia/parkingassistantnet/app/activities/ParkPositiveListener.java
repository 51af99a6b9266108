/*
 * Free-space answer of the park-type dialog: records the session and the location captured at the
 * button press with spaces 1, then uploads the report.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.DialogInterface;

import net.melvatia.parkingassistantnet.app.d.ActionCallback;

/**
 * Positive "car parked" action listener.
 */
final class ParkPositiveListener implements DialogInterface.OnClickListener {

    /**
     * Reports a free space with spaces 1. The neutral answer, a paid one, uses 2.
     */
    private ParkedButtonListener buttonListener;

    ParkPositiveListener(ParkedButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Submits the "Car parked" data.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // parkingRecord is shared with the paid answer and with the retry path, so it is reset
        // before each new report is filled in.
        this.buttonListener.controller.parkingRecord.reset();
        this.buttonListener.controller.parkingRecord.sessionKey = this.buttonListener.controller.sessionId;
        // pendingLocation is used rather than lastLocation, so location samples that arrive while
        // the dialog is open do not move the reported spot.
        this.buttonListener.controller.parkingRecord.latitude = this.buttonListener.controller.pendingLocation
                .getLatitude();
        this.buttonListener.controller.parkingRecord.longitude = this.buttonListener.controller.pendingLocation
                .getLongitude();
        // This value is the only field that differs from ParkNeutralListener's report.
        this.buttonListener.controller.parkingRecord.spaces = 1;
        // The callback is SendParkHandler: on success it shows the saved toast and closes the
        // session, and on error it offers a retry that resends this same record.
        this.buttonListener.controller.api.sendData(this.buttonListener.controller.parkingRecord.sessionKey,
                this.buttonListener.controller.parkingRecord.latitude,
                this.buttonListener.controller.parkingRecord.longitude,
                this.buttonListener.controller.parkingRecord.spaces,
                (ActionCallback) this.buttonListener.controller.callbacks.get("sendPark"));
    }

}
