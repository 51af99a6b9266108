/*
 * Task that loads the owning activity's interstitial with its stored ad request; MainFree posts it
 * when a session starts.
 */
package net.melvatia.parkingassistantnet.app.activities;

final class LoadInterstitialRunnable implements Runnable {
	private MainFree owner;
	
	LoadInterstitialRunnable(MainFree owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.interstitialAd.a(owner.adRequest);
	}
}
