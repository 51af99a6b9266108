/*
 * Feeds replies to the handlers that the HTTP client calls back and checks which outcome each one
 * reaches. JsonResponseHandler unwraps the server's "d" text and passes the payload on only when
 * its "E" is false. Each payload callback turns a missing or wrongly typed field into its error
 * method.
 */
package net.melvatia.parkingassistantnet.app.d;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** The reply handlers' error paths, which every call to the server rests on. */
public class ReplyHandlerTest {
    /** Records which outcome a handler reached. */
    static final class Outcome extends SessionCallback {
        /**
         * Stays "none" if no outcome is reached, so a handler that calls nothing shows up.
         */
        String result = "none";

        public void onSessionKey(String key) {
            result = "key " + key;
        }

        public void onError() {
            result = "error";
        }
    }

    static String handle(Exception exception, String reply) {
        Outcome outcome = new Outcome();
        // Calls the handler as the HTTP client would: with the exception or the parsed reply, and
        // null for the other.
        new JsonResponseHandler(outcome).a(exception, reply == null ? null : JsonParser.parseString(reply).getAsJsonObject());
        return outcome.result;
    }

    static String session(String payload) throws JSONException {
        Outcome outcome = new Outcome();
        // Skips the unwrapping and hands the payload straight to the callback.
        outcome.onResponse(new JSONObject(payload));
        return outcome.result;
    }

    @Test
    public void anUnwrappedReplyIsAnErrorUnlessItsFlagIsFalse() {
        String ok = "{\"E\":false,\"NewSessionReply\":[{\"Key\":\"k\"}]}";
        // JSONObject.quote makes the payload a JSON string, the form the server sends inside "d".
        assertEquals("key k", handle(null, "{\"d\":" + JSONObject.quote(ok) + "}"));
        // A failed request ends in onError, as do replies with "E" true, with no "E", with empty
        // text and with no "d".
        assertEquals("error", handle(new IOException("refused"), null));
        assertEquals("error", handle(null, "{\"d\":\"{\\\"E\\\":true}\"}"));
        assertEquals("error", handle(null, "{\"d\":\"{}\"}"));
        assertEquals("error", handle(null, "{\"d\":\"\"}"));
        assertEquals("error", handle(null, "{}"));
    }

    @Test
    public void payloadsWithoutWhatTheirHandlerReadsAreErrors() throws JSONException {
        // An empty session list and an empty key are both errors, not keys.
        assertEquals("error", session("{\"NewSessionReply\":[]}"));
        assertEquals("error", session("{\"NewSessionReply\":[{\"Key\":\"\"}]}"));

        String[] seen = {"none"};
        new PredictionCallback() {
            public void onPredictions(JSONArray cars) {
                seen[0] = "cars";
            }

            public void onError() {
                seen[0] = "error";
            }
        }.onResponse(new JSONObject("{\"GetPredictionReply\":3}"));
        // A GetPredictionReply that is a number, not an array, reaches onError.
        assertEquals("error", seen[0]);

        new VersionCallback() {
            public void onVersion(int version) {
                seen[0] = "version";
            }

            public void onFailure() {
                seen[0] = "failure";
            }
        }.onResponse(new JSONObject("{\"Version\":\"new\"}"));
        // A Version that is not a number reaches onFailure.
        assertEquals("failure", seen[0]);

        new TextCallback() {
            public void onResult(String text) throws JSONException {
                throw new JSONException(text);
            }

            public void onFailure() {
                seen[0] = "text failure";
            }
        }.onResponse(new JSONObject());
        // An empty payload ends in onFailure, whether because its field is missing or because of
        // the JSONException that onResult throws.
        assertEquals("text failure", seen[0]);
    }
}
