package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

/**
 * Callback for the close session task on exit; exits on success, retries on error.
 */
final class ExitHandler extends SimpleCallback {

    /**
     * On success the process exits. On error the close is sent again, with no retry limit.
     */
    final MainController controller;

    ExitHandler(MainController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onSuccess() {
        this.controller.activity.runOnUiThread(new ExitRunnable());
    }

    @Override
    public final void onError() {
        this.controller.activity.runOnUiThread(new ExitSessionRunnable(this));
    }
}
