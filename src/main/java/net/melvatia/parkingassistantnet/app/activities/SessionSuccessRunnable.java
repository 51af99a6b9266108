/*
 * Posted task that returns the controller, reached through the delete handler, to its idle state.
 */
package net.melvatia.parkingassistantnet.app.activities;

final class SessionSuccessRunnable implements Runnable {
	private DeleteSessionHandler owner;
	
	SessionSuccessRunnable(DeleteSessionHandler sessionCallback) {
		this.owner = sessionCallback;
	}
	
	@Override
	public final void run() {
		this.owner.owner.resetToIdle();
	}
}
