package net.melvatia.parkingassistantnet.app.activities;

final class SessionSuccessRunnable implements Runnable {
	private SessionCallback owner;
	
	SessionSuccessRunnable(SessionCallback sessionCallback) {
		this.owner = sessionCallback;
	}
	
	@Override
	public final void run() {
		// Runs on the UI thread after the session call succeeds.
		this.owner.owner.resetToIdle();
	}
}
