package net.melvatia.parkingassistantnet.app.activities;

import android.content.DialogInterface;

/**
 * Negative "car parked" action listener.
 */
final class ParkNegativeListener implements DialogInterface.OnClickListener {

    /**
     * Sends nothing to the service. The session and periodic tasks continue.
     */
    private ParkedButtonListener clickListener;

    ParkNegativeListener(ParkedButtonListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Re-enables the button to allow clicking it again.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Undoes the disabling done when the dialog opened.
        this.clickListener.controller.parkedButton.setEnabled(true);
    }

}
