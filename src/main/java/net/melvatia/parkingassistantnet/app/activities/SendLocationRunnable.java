/*
 * Sends the last location under the current session with the sendData callback, then re-posts
 * itself 20 seconds later, repeating until removed from the handler.
 */
package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.ActionCallback;

final class SendLocationRunnable implements Runnable {
	private MainController owner;
	
	SendLocationRunnable(MainController owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// lastLocation must be set before the first run, since it is read without a check.
		this.owner.api.sendData(
			this.owner.sessionId, 
			this.owner.lastLocation.getLatitude(), 
			this.owner.lastLocation.getLongitude(), 
			0, (ActionCallback) this.owner.callbacks.get("sendData"));
		
		this.owner.uiHandler.postDelayed(this, 20000L);
	}
}
