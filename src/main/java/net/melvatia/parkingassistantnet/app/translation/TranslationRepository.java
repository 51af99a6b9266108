package net.melvatia.parkingassistantnet.app.translation;

import android.content.Context;

import net.melvatia.parkingassistantnet.app.d.TranslationService;

/**
 * Wraps TranslationService and adapts its callbacks to this package's listener interfaces.
 */
final class TranslationRepository {
	private final TranslationService repository;
	
	public TranslationRepository(Context context) {
		this.repository = new TranslationService(context);
	}
	
	public final void fetchVersion(String languageCode,
			TranslationVersionListener listener) {
		// The adapters only forward results. This class keeps no state between requests.
		this.repository.getTranslationVersion(languageCode, 
				new VersionCheckAdapter(this, listener));
	}

	public final void fetchTranslation(String languageCode, 
			TranslationFetchListener listener) {
		this.repository.getTranslation(languageCode, 
				new TranslationFetchAdapter(this, listener));
	}
}
