package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.PredictionCallback;

/**
 * Callback runnable for task to query the server for predictions.
 */
final class PeriodicPredictionRunnable implements Runnable {

    private MainController controller;

    PeriodicPredictionRunnable(MainController controller) {
        this.controller = controller;
    }

    /**
     * Requests predictions for the current location and schedules the next execution of the task.
     */
    @Override
    public final void run() {
        // The next run is scheduled after every request, whatever its result. The loop only stops
        // through removeCallbacks.
        this.controller.api.getPrediction(this.controller.sessionId,
                this.controller.lastLocation.getLatitude(),
                this.controller.lastLocation.getLongitude(),
                (PredictionCallback) this.controller.callbacks.get("getPrediction"));
        // Requests repeat every 30000 ms.
        this.controller.predictionHandler.postDelayed(this, 30000);
    }

}
