/*
 * Compares the cached translation's version with the server's. Any difference, higher or lower,
 * requests a download, while equal versions reuse the cache.
 */
package net.melvatia.parkingassistantnet.app.translation;

final class VersionCheckCallback implements TranslationVersionListener {
	private int version;
	private TranslationApplier listener;
	private String languageCode;
	
	VersionCheckCallback(int version, TranslationApplier listener,
			String languageCode) {
		this.version = version;
		this.listener = listener;
		this.languageCode = languageCode;
	}
	
	@Override
	public final void onFailure() {
		// If the server version can't be read, the cached copy is used.
		this.listener.applyTranslation(this.languageCode, false);
	}

	@Override
	public final void onVersionReceived(int version) {
		// For example, cached 3 and server 4 downloads, while 3 and 3 loads the cache.
		if (this.version != version) {
			this.listener.applyTranslation(this.languageCode, true);
		} else {
			this.listener.applyTranslation(this.languageCode, false);
		}
	}
}
