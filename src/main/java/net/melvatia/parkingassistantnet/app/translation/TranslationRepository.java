/*
 * Wraps one TranslationService built from the given context. Each request wraps the caller's
 * listener in an adapter that turns the service callback into the listener's own calls: a version
 * number for fetchVersion and a parsed JSON dictionary for fetchTranslation.
 */
package net.melvatia.parkingassistantnet.app.translation;

import android.content.Context;

import net.melvatia.parkingassistantnet.app.d.TranslationService;

final class TranslationRepository {
	private final TranslationService service;
	
	public TranslationRepository(Context context) {
		this.service = new TranslationService(context);
	}
	
	public final void fetchVersion(String languageCode,
			TranslationVersionListener listener) {
		this.service.getTranslationVersion(languageCode, 
				new VersionCheckAdapter(listener));
	}

	public final void fetchTranslation(String languageCode, 
			TranslationFetchListener listener) {
		this.service.getTranslation(languageCode, 
				new TranslationFetchAdapter(listener));
	}
}
