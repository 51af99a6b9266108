/*
 * Carries one prediction array to the UI thread and passes it to the map overlay to draw as car
 * markers.
 */
package net.melvatia.parkingassistantnet.app.activities;

import org.json.JSONArray;

final class PredictionUpdateRunnable implements Runnable {

    private PredictionHandler handler;

    private JSONArray predictions;

    PredictionUpdateRunnable(PredictionHandler handler, JSONArray predictions) {
        this.handler = handler;
        this.predictions = predictions;
    }

    @Override
    public final void run() {
        this.handler.controller.mapMarkers.showCars(this.predictions);
    }
}
