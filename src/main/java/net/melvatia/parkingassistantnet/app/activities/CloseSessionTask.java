/*
 * Runnable that asks MainService to close the current session, passing 1 as the reason and the
 * callback stored under "saveSession".
 */
package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

final class CloseSessionTask
        implements Runnable {

    private SaveSessionHandler handler;

    CloseSessionTask(SaveSessionHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        this.handler.controller.api.closeSession(this.handler.controller.sessionId, 1, (SimpleCallback) this.handler.controller.callbacks.get("saveSession"));
    }

}
