/*
 * Retries closing the session with status 0 after a failed exit, passing the exitApp callback
 * again, so each failure schedules another attempt until one succeeds.
 */
package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

final class ExitSessionRunnable implements Runnable {

    private ExitHandler handler;

    ExitSessionRunnable(ExitHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.controller.api.closeSession(this.handler.controller.sessionId, 0,
                (SimpleCallback) this.handler.controller.callbacks.get("exitApp"));
    }
}
