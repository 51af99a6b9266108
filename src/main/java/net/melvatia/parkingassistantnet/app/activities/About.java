/*
 * Help-style about screen. On create it sets the layout and loads the cached translation. Once the
 * translation is ready, the title is set and the wrapped about text plus the Android license text
 * are shown in a web view. Start and stop pass the activity to calls on com.google.b.a.a.o.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.translation.TranslatedActivity;

public class About extends TranslatedActivity {
	@Override
	protected final void onTranslationReady() {
		this.setTitle(this.translation.aboutLabel);

		String htmlString = wrapHtml(this.translation.aboutText + 
				this.translation.licenseAndroidText);

		WebView webView = (WebView) this.findViewById(R.id.wvMainAbout);
		// The asset base URL lets the relative style1.css link added by wrapHtml resolve against
		// the app's assets.
		webView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "UTF-8", null);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Must follow both calls above: prefs are set in super.onCreate, and onTranslationReady
        // may run at once and needs the layout's web view.
        this.loadCachedTranslation();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		com.google.b.a.a.o.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		com.google.b.a.a.o.a((Context) this).a();
	}
}
