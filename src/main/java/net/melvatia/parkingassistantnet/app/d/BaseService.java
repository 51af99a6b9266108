/*
 * Shared request path for the web services: appends a method path to the base URL and passes it
 * with the JSON params to the m call chain, with a JsonResponseHandler wrapping the callback.
 */
package net.melvatia.parkingassistantnet.app.d;

import android.content.Context;

import com.a.b.m;
import com.google.gson.JsonObject;

abstract class BaseService {

    /**
     * Static, so each constructor overwrites it and the last-built service's URL applies to all
     * instances.
     */
    private static String baseUrl;
    private final Context context;

    BaseService(String baseUrl, Context context) {
        this.context = context;
        BaseService.baseUrl = baseUrl;
    }

    final void request(String method, JsonObject params, ResultCallback handler) {
        String url = baseUrl + method;
        m.a(context).a(url).a(params).b().a(new JsonResponseHandler(handler));
    }

}
