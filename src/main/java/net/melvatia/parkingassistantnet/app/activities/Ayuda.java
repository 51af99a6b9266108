/*
 * Help screen. It sets its layout and loads the cached translation on create, then fills the title
 * and a web view with the wrapped help text once the translation is ready. Start and stop pass the
 * activity to calls on com.google.b.a.a.o.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.translation.TranslatedActivity;

public class Ayuda extends TranslatedActivity {
	@Override
	protected final void onTranslationReady() {
		this.setTitle(this.translation.helpLabel);
		
		String htmlString = wrapHtml(this.translation.helpText);
		
		WebView webView = (WebView) this.findViewById(R.id.wvMainHelp);
		// The asset base URL resolves the relative stylesheet link that wrapHtml adds.
		webView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "UTF-8", null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayuda);
        
        // Runs after setContentView because onTranslationReady can fire immediately and looks up
        // wvMainHelp.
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
