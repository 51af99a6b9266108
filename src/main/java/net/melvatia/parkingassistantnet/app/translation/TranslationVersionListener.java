/*
 * Receives the server's translation version for a language, or a failure.
 */
package net.melvatia.parkingassistantnet.app.translation;

public interface TranslationVersionListener {
	void onFailure();
	void onVersionReceived(int version);
}
