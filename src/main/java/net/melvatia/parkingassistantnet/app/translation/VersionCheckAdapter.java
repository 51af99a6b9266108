package net.melvatia.parkingassistantnet.app.translation;

import net.melvatia.parkingassistantnet.app.d.VersionCallback;

/**
 * Forwards version results unchanged. The repository argument is not kept.
 */
final class VersionCheckAdapter extends VersionCallback {
	private TranslationVersionListener listener;
	
	VersionCheckAdapter(TranslationRepository repo, 
			TranslationVersionListener listener) {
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
