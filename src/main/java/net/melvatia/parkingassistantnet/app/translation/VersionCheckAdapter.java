/*
 * Passes the service's onFailure and onVersion calls to the wrapped listener's onFailure and
 * onVersionReceived, so repository callers deal only with the package's listener type.
 */
package net.melvatia.parkingassistantnet.app.translation;

import net.melvatia.parkingassistantnet.app.d.VersionCallback;

/**
 * Forwards version results unchanged.
 */
final class VersionCheckAdapter extends VersionCallback {
	private TranslationVersionListener listener;
	
	VersionCheckAdapter(TranslationVersionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onFailure() {
		this.listener.onFailure();
	}

	@Override
	public final void onVersion(int version) {
		this.listener.onVersionReceived(version);
	}
}
