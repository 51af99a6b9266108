/*
 * Ends the whole process with status 0; ExitHandler posts it once closing the session succeeds.
 */
package net.melvatia.parkingassistantnet.app.activities;

final class ExitRunnable implements Runnable {

    @Override
    public final void run() {
        System.exit(0);
    }
}
