/*
 * ResultCallback for getTranslation that passes the whole reply object, serialized back to a
 * string, to onResult. Request errors and a JSONException thrown by onResult both end in
 * onFailure.
 */
package net.melvatia.parkingassistantnet.app.d;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TextCallback
        implements ResultCallback {

    public abstract void onResult(String result) throws JSONException;

    public abstract void onFailure();

    public final void onResponse(JSONObject jsonobject) {
        String text = jsonobject.toString();
        try {
            onResult(text);
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            onFailure();
        }
    }

    public final void onError() {
        onFailure();
    }
}
