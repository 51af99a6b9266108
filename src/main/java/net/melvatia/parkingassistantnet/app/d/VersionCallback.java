/*
 * ResultCallback for getTranslationVersion: passes the reply's integer "Version" to onVersion. A
 * missing or non-numeric value, or any request error, goes to onFailure.
 */
package net.melvatia.parkingassistantnet.app.d;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VersionCallback
        implements ResultCallback {

    public abstract void onVersion(int version);

    public abstract void onFailure();

    public final void onResponse(JSONObject jsonobject) {
        try {
            onVersion(jsonobject.getInt("Version"));
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            onFailure();
        }
    }

    public final void onError() {
        onFailure();
    }
}
