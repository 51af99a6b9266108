package net.melvatia.parkingassistantnet.app.activities;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.b.LocationTracker;
import net.melvatia.parkingassistantnet.app.c.HeadingEstimator;
import net.melvatia.parkingassistantnet.app.d.MainService;
import net.melvatia.parkingassistantnet.app.d.ResultCallback;
import net.melvatia.parkingassistantnet.app.d.SessionCallback;
import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

/**
 * Coordinates the session life cycle. A session is opened when the first location arrives, then
 * location uploads and predictions run periodically. Parking is reported with the button, and the
 * session is closed on parking or exit. sessionRequestPending is true only while a newSession
 * request is pending, so repeated location updates do not open several sessions.
 */
public final class MainController {

    /**
     * Each task is keyed by the same name as its result callback in the callbacks map.
     */
    private Map<String, Runnable> periodicTasks;

    private final View.OnClickListener clickListener;

    Map<String, ResultCallback> callbacks;

    /**
     * The "sendData" task runs on uiHandler and "getPrediction" runs on predictionHandler.
     * Cancelling must use the matching handler.
     */
    final Handler uiHandler, predictionHandler;

    final MapOverlayController mapMarkers;

    private LocationManager locationManager;

    private LocationTracker locationTracker;

    final Button parkedButton;

    final MainService api;

    final MainActivity activity;

    String sessionId;

    boolean sessionRequestPending;

    Location lastLocation, pendingLocation;

    final HeadingEstimator headingEstimator;

    final ParkingInfo parkingRecord;

    /**
     * Main controller constructor. Initialises the service, the callbacks and the UI bindings.
     *
     * @param activity - The main activity.
     */
    MainController(MainActivity activity) {

        this.activity = activity;
        this.parkingRecord = new ParkingInfo();
        this.clickListener = new ParkedButtonListener(this);

        // Initialise the service.
        this.api = new MainService(this.activity.getApplicationContext());

        // Handlers and tracker.
        this.uiHandler = new Handler();
        this.predictionHandler = new Handler();
        this.headingEstimator = new HeadingEstimator();

        // Initialise flags.
        this.sessionRequestPending = false;
        /*
         * Initialise remaining API callbacks.
         */
        this.callbacks = new HashMap<String, ResultCallback>();
        // Callbacks are fetched by name and cast to the type each API method expects. The key and
        // type must stay in step.
        this.callbacks.put("sendData", new SendDataNoOpCallback());
        this.callbacks.put("newSession", new SessionStartHandler(this));
        this.callbacks.put("getPrediction", new PredictionHandler(this));
        this.callbacks.put("sendPark", new SendParkHandler(this));
        this.callbacks.put("exitApp", new ExitHandler(this));
        this.callbacks.put("saveSession", new SaveSessionHandler(this));
        this.callbacks.put("deleteSession", new DeleteSessionHandler(this));
        /*
         * Periodic tasks (background processing).
         */
        this.periodicTasks = new HashMap<String, Runnable>();
        this.periodicTasks.put("sendData", new SendLocationRunnable(this));
        this.periodicTasks.put("getPrediction", new PeriodicPredictionRunnable(this));
        /*
         * Other initializations.
         */
        this.sessionId = null;
        this.mapMarkers = new MapOverlayController(this);
        this.parkedButton = (Button) activity.findViewById(R.id.btnMainAlreadyParked);
        // The controller must be fully built before the button can fire.
        this.parkedButton.setOnClickListener(this.clickListener);
    }

    /* Cancels the scheduled tasks. */
    private void cancelScheduledTasks() {
        // removeCallbacks drops pending runs. A prediction task that is already running reposts
        // itself only if it has not been removed yet.
        this.uiHandler.removeCallbacks(this.periodicTasks.get("sendData"));
        this.predictionHandler.removeCallbacks(this.periodicTasks.get("getPrediction"));
    }

    /**
     * Shuts down the app.
     */
    public final void exitApp() {
        // Disable the button.
        this.parkedButton.setEnabled(false);
        // Cancel background processes.
        this.cancelScheduledTasks();
        // Send the close command.
        if (this.sessionId != null) {
            // With an open session the process ends only after the close succeeds. ExitHandler
            // retries on error until then.
            this.api.closeSession(this.sessionId, 0, (SimpleCallback) this.callbacks.get("exitApp"));
        } else {
            System.exit(0);
        }
    }

    /**
     * Returns to the waiting state. sessionId is cleared last, which lets the next location update
     * open a fresh session.
     */
    public final void resetToIdle() {
        this.parkedButton.setEnabled(false);
        this.cancelScheduledTasks();
        this.mapMarkers.clearOverlays();
        this.sessionRequestPending = false;

        ImageView imageView = (ImageView) this.activity.findViewById(R.id.imageView);
        final TextView label = (TextView) this.activity.findViewById(R.id.tvwMainInfo);
        label.setText(this.activity.translation.waitGpsText);
        imageView.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);

        this.parkedButton.setVisibility(View.INVISIBLE);
        this.parkedButton.setClickable(false);
        this.parkedButton.setEnabled(false);

        this.mapMarkers.setVisible(false);
        this.activity.onSessionEnded();
        this.sessionId = null;
    }

    /* Controller logic functions. */
    /**
     * Starts a new session.
     */
    public final void startNewSession() {
        // Guards against a second request while one is pending. The flag is cleared in
        // SessionStartRunnable or on error.
        if (!this.sessionRequestPending) {
            // Set a message indicating a new session will be started.
            final TextView label = (TextView) this.activity.findViewById(R.id.tvwMainInfo);
            label.setText(this.activity.translation.connectingText);

            // The caller must have set lastLocation beforehand.
            this.sessionRequestPending = true;
            // Sends the location data.
            this.api.newSession(this.lastLocation.getLatitude(), this.lastLocation.getLongitude(),
                    (SessionCallback) this.callbacks.get("newSession"));
        }
    }

    /**
     * Starts listening for location data.
     */
    public final void startLocationUpdates() {
        // Any failure is only logged, and the app then receives no location updates.
        try {
            // Reset the location to null.
            this.lastLocation = null;
            // Obtain a reference to the system manager.
            this.locationManager = (LocationManager) this.activity
                    .getSystemService(Context.LOCATION_SERVICE);
            // Start the listener.
            this.locationTracker = new LocationTracker();
            this.locationTracker.setListener(new LocationUpdateListener(this));
            this.locationTracker.start(this.locationManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops listening for location data.
     */
    public final void stopLocationUpdates() {
        this.locationTracker.stop(this.locationManager);
    }

    /**
     * Enables the "Already Parked" button and shows static car markers.
     */
    public final void showParkedUi() {
        // Runs once a session key has arrived, because the periodic tasks use sessionId.
        ImageView imageView = (ImageView) this.activity.findViewById(R.id.imageView);
        final TextView label = (TextView) this.activity.findViewById(R.id.tvwMainInfo);
        imageView.setVisibility(View.INVISIBLE);
        label.setVisibility(View.INVISIBLE);

        // Show the "Already parked" button.
        this.parkedButton.setVisibility(View.VISIBLE);
        this.parkedButton.setClickable(true);
        this.parkedButton.setEnabled(true);

        // Draw and position the map markers.
        this.mapMarkers.setVisible(true);
        this.mapMarkers.updateLocation(this.lastLocation);

        // Both tasks first run after 1000 ms. The prediction task then repeats itself every 30000
        // ms.
        this.uiHandler.postDelayed(this.periodicTasks.get("sendData"), 1000);
        this.predictionHandler.postDelayed(this.periodicTasks.get("getPrediction"), 1000);
    }
}
