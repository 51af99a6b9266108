/*
 * Fetches translation data for a language code: getTranslation posts to /GetTranslation and
 * getTranslationVersion to /GetTranslationVersion, each with a single langCode parameter, on the
 * same base URL as MainService.
 */
package net.melvatia.parkingassistantnet.app.d;

import android.content.Context;

import com.google.gson.JsonObject;

public final class TranslationService extends BaseService {

    public TranslationService(Context context) {
        super("https://spaces-api.example/service/MainService.asmx", context);
    }

    public final void getTranslation(String langCode, TextCallback handler) {
        JsonObject params = new JsonObject();
        params.addProperty("langCode", langCode);
        request("/GetTranslation", params, handler);
    }

    public final void getTranslationVersion(String langCode, VersionCallback handler) {
        JsonObject params = new JsonObject();
        params.addProperty("langCode", langCode);
        request("/GetTranslationVersion", params, handler);
    }
}
