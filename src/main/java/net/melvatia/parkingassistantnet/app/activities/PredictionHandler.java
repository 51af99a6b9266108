/*
 * Receives prediction results from the service and moves them onto the UI thread for drawing.
 */
package net.melvatia.parkingassistantnet.app.activities;

import org.json.JSONArray;

import net.melvatia.parkingassistantnet.app.d.PredictionCallback;

/**
 * Callback runnable for prediction tasks.
 */
final class PredictionHandler extends PredictionCallback {

    final MainController controller;

    PredictionHandler(MainController controller) {
        super();
        this.controller = controller;
    }

    /**
     * Shows the predictions on the map.
     */
    @Override
    public final void onPredictions(JSONArray predictions) {
        // A new runnable carries each response's array, so that map markers are changed only on
        // the UI thread.
        this.controller.activity.runOnUiThread(new PredictionUpdateRunnable(this, predictions));
    }

    /**
     * Nothing is shown, and PeriodicPredictionRunnable asks again 30000 ms later anyway.
     */
    @Override
    public final void onError() {
        // Quietly fail.
    }
}
