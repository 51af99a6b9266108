package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

final class CloseSessionTask
        implements Runnable {

    private SaveSessionHandler activity;

    CloseSessionTask(SaveSessionHandler paramSaveSessionHandler) {
        this.activity = paramSaveSessionHandler;
    }

    /**
     * Closes the current session with reason code 1 and reports through the callback stored under
     * "saveSession"; the cast fails if that entry is not a SimpleCallback.
     */
    public final void run() {
        this.activity.controller.api.closeSession(this.activity.controller.sessionId, 1, (SimpleCallback) this.activity.controller.callbacks.get("saveSession"));
    }

}
