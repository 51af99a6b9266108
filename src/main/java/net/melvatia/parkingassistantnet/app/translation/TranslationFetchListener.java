/*
 * Receives either a parsed translation dictionary or a download failure.
 */
package net.melvatia.parkingassistantnet.app.translation;

import org.json.JSONObject;

public interface TranslationFetchListener {
	void onFailure();
	void onTranslationReceived(JSONObject dictionary);
}
