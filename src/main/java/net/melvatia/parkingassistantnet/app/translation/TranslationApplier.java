package net.melvatia.parkingassistantnet.app.translation;

/**
 * Applies a translation; {@code outdated} asks for a fresh download instead of the cached copy.
 * 
 * @see VersionCheckCallback
 */
public interface TranslationApplier {
	/**
	 * languageCode is the code read from GlobalSettings when the fetch began.
	 */
	void applyTranslation(String languageCode, boolean outdated);
}
