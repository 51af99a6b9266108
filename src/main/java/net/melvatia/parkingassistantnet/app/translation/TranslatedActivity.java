/*
 * Base for screens whose text comes from a translation dictionary. The JSON is cached as a string
 * under translation in the i18n preferences. applyTranslation parses it into a Translation and
 * calls the subclass's onTranslationReady. fetchTranslation picks cache or download through a
 * fallback listener, and any parse failure leads to another fetch. onCreate must run first because
 * it sets prefs and repository.
 */
package net.melvatia.parkingassistantnet.app.translation;

import android.content.SharedPreferences;
import android.os.Bundle;

import net.melvatia.parkingassistantnet.app.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TranslatedActivity extends android.support.v7.a.d {
	public Translation translation;
	
	private SharedPreferences prefs;
	TranslationRepository repository;

	/**
	 * The relative stylesheet link only resolves when the page is loaded with an asset base URL.
	 */
	protected static String wrapHtml(String content) {
		return "<link rel=\"stylesheet\" type=\"text/css\" href=\"style1.css\" />" +
				"<div>" +
				content +
				"</div>";
	}
	
	final void saveTranslation(JSONObject dictionary) {
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putString("translation", dictionary.toString());
		editor.commit();
	}

	final void applyTranslation(JSONObject dictionary) {
		try {
			this.translation = new Translation(dictionary);
			// Reached only if every required key parsed; a missing key throws before the subclass
			// is called and starts a new fetch.
			this.onTranslationReady();
		} catch (JSONException jsonEx) {
			jsonEx.printStackTrace();
			this.fetchTranslation();
		}
	}
	
	protected abstract void onTranslationReady();

	/**
	 * Downloads the translation when none is cached or the cached one has another language.
	 * Otherwise compares the version number of the cached translation with the current one
	 * for the language, and downloads the new translation if they differ.
	 */
	protected final void fetchTranslation() {
		TranslationApplier fallback = new TranslationFallbackListener(this);
		
		SharedPreferences langPrefs = this.getSharedPreferences("GlobalSettings", MODE_PRIVATE);
		final String langCode = langPrefs.getString("langCode", this.getString(R.string.langCode));
		String serialized = this.prefs.getString("translation", "{}");
		
		// "{}" is the default when nothing is cached, so an empty cache always downloads.
		if (serialized.equals("{}")) {
			fallback.applyTranslation(langCode, true);
		} else {
			try {
				JSONObject dictionary = new JSONObject(serialized);
				String cachedLangCode = dictionary.getString("LangCode");
				
				if (cachedLangCode.equals(langCode)) {
					// Same language: the cached version goes to VersionCheckCallback, which
					// compares it with the server's.
					int version = dictionary.getInt("Version");
					
					VersionCheckCallback callback = 
							new VersionCheckCallback(version, fallback, langCode);
					
					repository.fetchVersion(langCode, callback);
				} else {
					// A cached dictionary in another language is never used; the chosen language
					// is downloaded instead.
					fallback.applyTranslation(langCode, true);
				}
			} catch (JSONException jsonEx) {
				jsonEx.printStackTrace();
				fallback.applyTranslation(langCode, true);
			}
		}
	}
	
	protected final void loadCachedTranslation() {
		String defaultValue = this.getString(R.string.langCode);
		// With nothing cached, the langCode resource is parsed in place of a dictionary, and a
		// failed parse or missing key leads to fetchTranslation.
		String serialized = this.prefs.getString("translation", defaultValue);
		
		try {
			JSONObject dictionary = new JSONObject(serialized);
			this.applyTranslation(dictionary);
		} catch (JSONException jsonEx) {
			jsonEx.printStackTrace();
			this.fetchTranslation();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set here, so subclasses must call super.onCreate before loadCachedTranslation or
		// fetchTranslation.
		this.prefs = this.getSharedPreferences("i18n", MODE_PRIVATE);
		this.repository = new TranslationRepository(this.getApplicationContext());
	}
}
