/*
 * Handles a download result. A dictionary is cached before it is applied, so later
 * loadCachedTranslation calls see the same data; a failure starts fetchTranslation over.
 */
package net.melvatia.parkingassistantnet.app.translation;

import org.json.JSONObject;

final class TranslationFetchCallback implements TranslationFetchListener {
	private TranslationFallbackListener fallback;
	
	TranslationFetchCallback(TranslationFallbackListener fallback) {
		this.fallback = fallback;
	}
	
	@Override
	public final void onFailure() {
		this.fallback.owner.fetchTranslation();
	}

	@Override
	public final void onTranslationReceived(JSONObject dictionary) {
		this.fallback.owner.saveTranslation(dictionary);
		this.fallback.owner.applyTranslation(dictionary);
	}
}
