/*
 * Main screen with ads. On create it prepares an interstitial and its request, loads a banner into
 * adView and fetches the translation. A session start posts the interstitial load and a session
 * end posts its display, both on the shared handler.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;

import net.melvatia.parkingassistantnet.app.R;

public class MainFree extends MainActivity {
	com.google.android.gms.ads.e interstitialAd;
	com.google.android.gms.ads.b_2 adRequest;
	
	private final Runnable loadAdRunnable = new LoadInterstitialRunnable(this);
	/**
	 * Shared with ShowInterstitialRunnable, which re-posts itself here while waiting.
	 */
	final Handler handler = new Handler();
	
	private final Runnable showAdRunnable = new ShowInterstitialRunnable(this);
	
	@Override
	protected final void onSessionEnded() {
		handler.post(showAdRunnable);
	}

	@Override
	protected final void onSessionStarted() {
		handler.post(loadAdRunnable);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		adRequest = new c_2().a();
		interstitialAd = new com.google.android.gms.ads.e(this);
		interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
		
		// This local request is used only for the banner; the field request stays for the
		// interstitial.
		com.google.android.gms.ads.b_2 adRequest = new c_2().a();
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.a(adRequest);
		
		this.fetchTranslation();
	}
}
