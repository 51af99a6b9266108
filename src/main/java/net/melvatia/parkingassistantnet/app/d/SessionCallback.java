/*
 * ResultCallback for newSession: reads "Key" from the first object of the "NewSessionReply" array
 * and passes it to onSessionKey. It calls onError when the array, its first object or the key is
 * missing, or the key is empty.
 */
package net.melvatia.parkingassistantnet.app.d;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionCallback
        implements ResultCallback {

    public abstract void onSessionKey(String sessionKey);

    public final void onResponse(JSONObject jsonobject) {
        if (!jsonobject.toString().equals("")) {
            try {
                String sessionKey = jsonobject.getJSONArray("NewSessionReply").getJSONObject(0).getString("Key");
                if (sessionKey != null && !sessionKey.equals("")) {
                    onSessionKey(sessionKey);
                } else {
                    onError();
                }
            } catch (JSONException jsonexception) {
                onError();
                jsonexception.printStackTrace();
            }
        } else {
            onError();
        }
    }
}
