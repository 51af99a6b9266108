/*
 * Relays the two outcomes of a session deletion request made for a MainController to runnables
 * that the owner's activity runs. Each runnable is given this handler, whose owner field is its
 * way back to the controller.
 */
package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

final class DeleteSessionHandler extends SimpleCallback {
	final MainController owner;
	
	DeleteSessionHandler(MainController controller) {
		this.owner = controller;
	}
	
	/**
	 * UI work from both outcomes is posted to the activity's UI thread. A failure leads to the
	 * session being deleted.
	 */
	@Override
	public final void onSuccess() {
		this.owner.activity.runOnUiThread(new SessionSuccessRunnable(this));
	}

	@Override
	public final void onError() {
		this.owner.activity.runOnUiThread(new DeleteSessionRunnable(this));
	}
}
