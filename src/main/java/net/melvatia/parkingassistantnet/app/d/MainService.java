/*
 * Client for the parking session API: each public method builds a call descriptor naming the
 * method and its parameters as quoted strings, and sendRequest posts it through BaseService.
 * newSession yields the key, via SessionCallback, that sendData, getPrediction, closeSession and
 * deleteSession take as their first argument.
 */
package net.melvatia.parkingassistantnet.app.d;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Every call goes to the one "/MelvaTia" path. The method name and arguments travel inside
 * the "call" parameter.
 */
public final class MainService extends BaseService {

    public MainService(Context context) {
        super("https://spaces-api.example/service/MainService.asmx", context);
    }

    private void sendRequest(String method, ResultCallback handler) {
        JsonObject params = new JsonObject();
        params.addProperty("call", method);
        this.request("/MelvaTia", params, handler);
    }

    public final void newSession(double lat, double lon, SessionCallback handler) {
        // Doubles are written with Java's default double-to-string form, e.g. 48.1 becomes '48.1',
        // while very small values such as 0.0001 become '1.0E-4'.
        sendRequest("{ 'Method' : 'newSession', 'Parameters' : [ '" + lat + "', '" + lon + "' ] }", handler);
    }

    public final void sendData(String sessionKey, double lat, double lon, int spaces, ActionCallback handler) {
        // The spaces count is also sent as a quoted string, e.g. 3 becomes '3'.
        sendRequest("{ 'Method' : 'sendData', 'Parameters' : [ '" + sessionKey + "', '" + lat + "', '" + lon + "', '" + spaces + "' ] }", handler);
    }

    public final void getPrediction(String sessionKey, double lat, double lon, PredictionCallback handler) {
        sendRequest("{ 'Method' : 'getPrediction', 'Parameters' : [ '" + sessionKey + "', '" + lat + "', '" + lon + "'] }", handler);
    }

    public final void closeSession(String sessionKey, int reason, SimpleCallback handler) {
        sendRequest("{ 'Method' : 'closeSession', 'Parameters' : [ '" + sessionKey + "', '" + reason + "'] }", handler);
    }

    public final void deleteSession(String sessionKey, int reason, SimpleCallback handler) {
        sendRequest("{ 'Method' : 'deleteSession', 'Parameters' : [ '" + sessionKey + "', '" + reason + "'] }", handler);
    }
}
