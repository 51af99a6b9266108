/*
 * Task that asks the API, reached through the handler's owner, to delete the current session,
 * passing 0 and the callback stored under deleteSession.
 */
package net.melvatia.parkingassistantnet.app.activities;

import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

final class DeleteSessionRunnable implements Runnable {
	private DeleteSessionHandler owner;
	
	DeleteSessionRunnable(DeleteSessionHandler sessionCallback) {
		this.owner = sessionCallback;
	}
	
	@Override
	public final void run() {
		this.owner.owner.api.deleteSession(
				this.owner.owner.sessionId, 0,
				(SimpleCallback) this.owner.owner.callbacks.get("deleteSession"));
	}
}
