/*
 * Turns a reply into a ResultCallback call: the reply's "d" string is parsed as JSON and passed to
 * onResponse when its "E" flag is false. A transport exception, a missing or empty "d", a parse
 * failure, a missing or true "E" all end in onError.
 */
package net.melvatia.parkingassistantnet.app.d;

import com.google.gson.JsonObject;

import org.json.JSONObject;

final class JsonResponseHandler
        implements com.a.a.b.g<JsonObject> {

    private ResultCallback callback;

    JsonResponseHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public final void a(Exception exception, JsonObject reply) {
        JSONObject jsonobject;
        if (exception == null) {
            try {
                String payload = reply.get("d").getAsString();
                if (payload != null && !payload.equals("")) {
                    jsonobject = new JSONObject(payload);
                    if (!jsonobject.getBoolean("E")) {
                        this.callback.onResponse(jsonobject);
                        return;
                    }
                }
                this.callback.onError();
            } catch (Exception ex) {
                this.callback.onError();
            }
        } else {
            this.callback.onError();
        }
    }

}
