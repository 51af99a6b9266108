/*
 * Social screen: once texts are ready it sets the title, initialises the SDK, points the LikeView
 * at the page and shows the translated social text in a WebView. Activity results are forwarded to
 * LikeView.
 */
package net.melvatia.parkingassistantnet.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.widget.LikeView;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.translation.TranslatedActivity;

/**
 * Social media activity.
 */
public class Social extends TranslatedActivity {

    @Override
    protected final void onTranslationReady() {
        // Set texts.
        this.setTitle(translation.socialLabel);
        // The SDK is initialised here, before the LikeView is configured.
        com.facebook.Settings.sdkInitialize(this);
        LikeView likeView = (LikeView) this.findViewById(R.id.likeView);
        likeView.setObjectId("https://www.facebook.com/pages/ExamplePage/0000000000000000");
        // Feed info into the web view.
        String html = this.wrapHtml(translation.socialText);
        WebView webView = (WebView) this.findViewById(R.id.wvMainSocial);
        // The asset base URL lets relative references in the wrapped HTML resolve to files in the
        // app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Results are forwarded to LikeView so that a like action started from the view can
        // finish.
        LikeView.handleOnActivityResult(this, requestCode, responseCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        this.loadCachedTranslation();
    }
}
