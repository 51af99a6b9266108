package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.ActionCallback;

/**
 * Callback for location upload tasks; ignores the result.
 */
final class SendDataNoOpCallback extends ActionCallback {

    /**
     * Upload results are ignored. A failed upload is neither retried nor reported.
     */
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError() {
    }

}
