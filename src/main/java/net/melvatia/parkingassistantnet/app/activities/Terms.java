/*
 * Shows the translated terms text as HTML in a WebView once texts are ready, using the same asset
 * base URL as the social screen.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.os.Bundle;
import android.webkit.WebView;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.translation.TranslatedActivity;

/**
 * Legal information (cookies, terms and conditions).
 */
public class Terms extends TranslatedActivity {

    @Override
    protected final void onTranslationReady() {
        this.setTitle(translation.termsLabel);
        // wrapHtml turns the plain translated text into the page that is loaded below.
        String html = this.wrapHtml(translation.termsText);
        WebView webView = (WebView) this.findViewById(R.id.wvMainTerms);
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        this.loadCachedTranslation();
    }
}
