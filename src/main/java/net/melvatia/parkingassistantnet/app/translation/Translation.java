/*
 * Holds the user-visible strings of one language, read once from the dictionary JSON. Every key,
 * including those whose value is discarded, is read with getString or getInt. A dictionary missing
 * any key therefore throws JSONException, and no Translation is made. Callers rely on this:
 * applyTranslation treats the exception as a bad cache and fetches again.
 */
package net.melvatia.parkingassistantnet.app.translation;

import org.json.JSONException;
import org.json.JSONObject;

public final class Translation {
	public String appName;
	public String waitGpsText;
	
	public String serverErrorText;

	public String cookieText;
	
	public String cookieOkLabel;
	public String cookieMoreLabel;
	
	public String zoomLevelLabel;
	public String lowZoomLabel;
	public String midZoomLabel;
	public String hiZoomLabel;
	public String simpleMapLabel;
	public String detailMapLabel;
	public String rotateMapLabel;
	public String mapSettingsLabel;

	public String licenseAndroidText;
	
	public String settingsLabel;
	public String termsLabel;
	public String helpLabel;
	public String aboutLabel;
	public String socialLabel;
	public String exitLabel;
	
	public String aboutText;
	public String socialText;
	public String helpText;
	public String retryLabel;
	
	public String saveSettingsLabel;
	
	public String settingsSavedText;
	
	public String parkTypeLabel;
	public String freeLabel;
	public String paidLabel;
	public String cancelLabel;
	public String alreadyParkedText;
	public String parkingSavedText;
	
	public String connectingText;
	public String termsText;

	public Translation(JSONObject dictionary) throws JSONException {
		// Version and LangCode are read only to require them; fetchTranslation reads both straight
		// from the cached JSON.
		dictionary.getInt("Version");
		dictionary.getString("LangCode");
		
		// Back and Menu must be present but are not kept.
		dictionary.getString("Back");
		// Keys must match exactly, case included, for example WaitGPS and CookieOK.
		this.settingsLabel = dictionary.getString("Settings");
		this.termsLabel = dictionary.getString("Terms");
		dictionary.getString("Menu");
		this.helpLabel = dictionary.getString("Help");
		this.aboutLabel = dictionary.getString("About");
		this.socialLabel = dictionary.getString("Social");
		this.exitLabel = dictionary.getString("Exit");
		
		this.parkTypeLabel = dictionary.getString("ParkType");
		this.waitGpsText = dictionary.getString("WaitGPS");
		this.connectingText = dictionary.getString("Connecting");
		this.freeLabel = dictionary.getString("Free");
		this.paidLabel = dictionary.getString("Paid");
		this.cancelLabel = dictionary.getString("Cancel");
		this.alreadyParkedText = dictionary.getString("AlreadyParked");
		this.parkingSavedText = dictionary.getString("ParkingSaved");
		
		// WebApp is required though not stored.
		dictionary.getString("WebApp");
		this.helpText = dictionary.getString("HelpText");
		this.aboutText = dictionary.getString("AboutText");
		this.socialText = dictionary.getString("SocialText");
		this.termsText = dictionary.getString("TermsText");
		
		// DownloadText and MarketText are likewise required and discarded.
		dictionary.getString("DownloadText");
		dictionary.getString("MarketText");
		this.appName = dictionary.getString("AppName");

		this.simpleMapLabel = dictionary.getString("SimpleMap");
		this.detailMapLabel = dictionary.getString("DetailMap");
		this.rotateMapLabel = dictionary.getString("RotateMap");
		this.mapSettingsLabel = dictionary.getString("MapSettings");
		this.zoomLevelLabel = dictionary.getString("ZoomLvl");
		this.lowZoomLabel = dictionary.getString("LowZoom");
		this.midZoomLabel = dictionary.getString("MidZoom");
		this.hiZoomLabel = dictionary.getString("HiZoom");
		
		this.saveSettingsLabel = dictionary.getString("SaveSettings");
		
		this.settingsSavedText = dictionary.getString("SettingsSaved");
		
		this.serverErrorText = dictionary.getString("ServerError");
		this.retryLabel = dictionary.getString("Retry");
		
		// Only the Android license text is kept, and About appends it after aboutText; the web and
		// iOS texts must still exist.
		dictionary.getString("LicenseWeb");
		this.licenseAndroidText = dictionary.getString("LicenseAndroid");
		dictionary.getString("LicenseIos");
		
		this.cookieText = dictionary.getString("CookieText");
		
		this.cookieOkLabel = dictionary.getString("CookieOK");
		
		this.cookieMoreLabel = dictionary.getString("CookieMore");
	}
}
