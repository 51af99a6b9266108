/*
 * Chooses how a translation is applied. If outdated, a download starts whose result is saved and
 * applied; otherwise the activity reloads its cached copy.
 */
package net.melvatia.parkingassistantnet.app.translation;

final class TranslationFallbackListener implements TranslationApplier {
	final TranslatedActivity owner;
	
	TranslationFallbackListener(TranslatedActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public final void applyTranslation(String langCode, boolean outdated) {
		if (outdated) {
			TranslationFetchCallback callback = new TranslationFetchCallback(this);
			this.owner.repository.fetchTranslation(langCode, callback);
		} else {
			this.owner.loadCachedTranslation();
		}
	}
}
