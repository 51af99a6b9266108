/*
 * ResultCallback for calls needing only success or failure: a parsed reply triggers onSuccess, and
 * subclasses also supply the inherited onError.
 */
package net.melvatia.parkingassistantnet.app.d;

import org.json.JSONObject;

public abstract class ActionCallback
        implements ResultCallback {

    public abstract void onSuccess();

    public final void onResponse(JSONObject jsonobject) {
        if (!jsonobject.toString().equals("")) {
            onSuccess();
        } else {
            onError();
        }
    }
}
