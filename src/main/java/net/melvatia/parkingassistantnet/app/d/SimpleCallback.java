/*
 * ResultCallback for closeSession and deleteSession that reports only success, via onSuccess, or
 * failure, via the subclass's onError.
 */
package net.melvatia.parkingassistantnet.app.d;

import org.json.JSONObject;

public abstract class SimpleCallback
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
