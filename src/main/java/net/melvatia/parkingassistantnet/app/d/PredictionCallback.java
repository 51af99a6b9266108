/*
 * ResultCallback for getPrediction: hands the reply's "GetPredictionReply" array to onPredictions,
 * and calls onError when that key is missing or not an array.
 */
package net.melvatia.parkingassistantnet.app.d;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PredictionCallback
        implements ResultCallback {

    public abstract void onPredictions(JSONArray jsonarray);

    public final void onResponse(JSONObject jsonobject) {
        if (!jsonobject.toString().equals("")) {
            try {
                onPredictions(jsonobject.getJSONArray("GetPredictionReply"));
            } catch (JSONException jsonexception) {
                onError();
                jsonexception.printStackTrace();
            }
        } else {
            onError();
        }
    }
}
