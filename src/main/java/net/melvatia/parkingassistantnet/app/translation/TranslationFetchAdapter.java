/*
 * Adapts the service's text callback to a TranslationFetchListener.
 */
package net.melvatia.parkingassistantnet.app.translation;

import net.melvatia.parkingassistantnet.app.d.TextCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class TranslationFetchAdapter extends TextCallback {
	private TranslationFetchListener listener;
	
	TranslationFetchAdapter(TranslationFetchListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void onFailure() {
		this.listener.onFailure();
	}

	@Override
	public final void onResult(String text) throws JSONException {
		// A body that is not a JSON object throws here, so the listener hears neither success nor
		// failure.
		JSONObject dictionary = new JSONObject(text);
		this.listener.onTranslationReceived(dictionary);
	}
}
