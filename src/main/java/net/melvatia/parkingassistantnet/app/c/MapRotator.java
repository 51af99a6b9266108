package net.melvatia.parkingassistantnet.app.c;

import android.os.Handler;

import org.osmdroid.views.MapView;

/**
 * Animates the map heading toward a target in 42 ms frames.
 */
public final class MapRotator {

    final Handler handler;
    final MapView mapView;
    float currentHeading = 0;
    float targetHeading;
    float step = 0;
    boolean animating = false;
    private final Runnable animator = new RotationAnimator(this);

    public MapRotator(MapView mapView) {
        this.handler = new Handler();
        this.mapView = mapView;
    }

    /**
     * Removes any pending frame so only one animation chain runs.
     */
    private void stopAnimation() {
        if (animating) {
            handler.removeCallbacks(animator);
        }
        animating = false;
    }

    public final void reset() {
        stopAnimation();
        if (currentHeading != 0) {
            mapView.setMapOrientation(0);
            currentHeading = 0;
        }
    }

    public final void rotateTo(float heading) {
        targetHeading = heading;
        // Java % keeps the dividend's sign. A difference of 180 or more becomes a negative turn,
        // e.g. 270 gives -90, and one below -180 a positive turn, e.g. -350 gives 10.
        step = (targetHeading - currentHeading) % 360 >= 180 ?
                (((targetHeading - currentHeading) % 360) - 360)
                : (targetHeading - currentHeading) % 360 < -180 ?
                (((targetHeading - currentHeading) % 360) + 360)
                : (targetHeading - currentHeading) % 360;
        // The same heading, reached by that turn, so the animation stops there.
        targetHeading = currentHeading + step;
        // Spreads the turn over about 800 ms: 90 degrees gives 4.725 per 42 ms frame, about 19
        // frames.
        step = step * 42 / 800;
        stopAnimation();
        animating = true;
        handler.postDelayed(animator, 42);
    }
}
