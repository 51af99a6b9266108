/*
 * Receiver for a parsed service reply, or for any failure along the request path.
 */
package net.melvatia.parkingassistantnet.app.d;

import org.json.JSONObject;

public interface ResultCallback {

    public void onResponse(JSONObject jsonobject);

    public void onError();
}
