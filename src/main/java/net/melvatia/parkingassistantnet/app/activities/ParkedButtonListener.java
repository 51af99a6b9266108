package net.melvatia.parkingassistantnet.app.activities;

import android.view.View;

/**
 * Listener for interaction with controller-managed UI elements.
 */
final class ParkedButtonListener implements View.OnClickListener {

    /**
     * Disables the button first to block a second submission while the dialog is open.
     */
    final MainController controller;

    ParkedButtonListener(MainController controller) {
        this.controller = controller;
    }

    /**
     * Asks for confirmation before sending data for the parking event to the service.
     */
    @Override
    public final void onClick(View v) {
        // Disable the button.
        controller.parkedButton.setEnabled(false);

        // Show a confirmation dialog.
        this.controller.pendingLocation = controller.lastLocation;
        // The location is frozen when the dialog opens, so later samples do not change the
        // reported point. The shared builder is reset with fresh texts and listeners on each
        // click.
        this.controller.activity.dialogBuilder.setMessage(controller.activity.translation.parkTypeLabel);
        this.controller.activity.dialogBuilder.setPositiveButton(controller.activity.translation.freeLabel,
                new ParkPositiveListener(this));
        this.controller.activity.dialogBuilder.setNeutralButton(controller.activity.translation.paidLabel,
                new ParkNeutralListener(this));
        this.controller.activity.dialogBuilder.setNegativeButton(controller.activity.translation.cancelLabel,
                new ParkNegativeListener(this));
        this.controller.activity.dialogBuilder.create().show();
    }
}
