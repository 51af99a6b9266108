package net.melvatia.parkingassistantnet.app.c;

/**
 * One frame of a MapRotator animation.
 */
final class RotationAnimator implements Runnable {

    private MapRotator rotator;

    RotationAnimator(MapRotator rotator) {
        this.rotator = rotator;
    }

    @Override
    public final void run() {
        // Stops once less than one step remains, leaving currentHeading within one step of the
        // target rather than exactly on it, or once a step (zero, or too small) no longer moves it.
        if (Math.abs(rotator.targetHeading - rotator.currentHeading) >= Math.abs(rotator.step)
                && rotator.currentHeading + rotator.step != rotator.currentHeading) {
            rotator.currentHeading += rotator.step;
            rotator.mapView.setMapOrientation(rotator.currentHeading);
            rotator.handler.postDelayed(this, 42);
        } else {
            rotator.animating = false;
            rotator.handler.removeCallbacks(this);
        }
    }
}
