/*
 * Calls b() once a() returns true; otherwise re-posts itself 500 ms later on the activity's
 * handler, with no limit on retries.
 */
package net.melvatia.parkingassistantnet.app.activities;

final class ShowInterstitialRunnable implements Runnable {
	private MainFree owner;
	
	ShowInterstitialRunnable(MainFree owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		if (owner.interstitialAd.a()) {
			owner.interstitialAd.b();
		} else {
			owner.handler.postDelayed(this, 500L);
		}
	}
}
