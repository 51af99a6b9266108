/*
 * Checks the session life cycle against the local server. A first fix asks for a session, shows
 * the map and the parked button and hides the info text, while a reply with an empty key leaves no
 * session and still allows a new request. The position is uploaded every 20 seconds and
 * predictions are drawn every 30 seconds, and a failed deletion leads to the real session being
 * deleted and the screen going back to waiting.
 */
package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.melvatia.parkingassistantnet.app.R;
import net.melvatia.parkingassistantnet.app.d.ActionCallback;
import net.melvatia.parkingassistantnet.app.d.MainService;
import net.melvatia.parkingassistantnet.app.d.SessionCallback;
import net.melvatia.parkingassistantnet.app.d.SimpleCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.robolectric.RuntimeEnvironment;

/** The session, its uploads and predictions, and its deletion. */
public class SessionTest extends StandInTest {
    @Test
    public void firstFixOpensASession() throws Exception {
        MainFree activity = launch();
        MainController controller = field(activity, "controller");
        fix(45.5, -73.5);
        waitFor(() -> controller.sessionId != null);
        TextView info = activity.findViewById(R.id.tvwMainInfo);
        // The info text still reads Connecting... but is hidden once the key has arrived, as
        // checked below.
        assertEquals("Connecting...", info.getText().toString());
        assertEquals(1, calls("newSession 45.5 -73.5"));
        assertEquals(View.VISIBLE, controller.parkedButton.getVisibility());
        assertTrue(controller.parkedButton.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.openmapview).getVisibility());
        assertEquals(View.INVISIBLE, info.getVisibility());
        waitFor(() -> activity.interstitialAd.a());
    }

    @Test
    public void aReplyWithNoKeyLeavesTheAppReadyToAskAgain() throws Exception {
        MainFree activity = launch();
        MainController controller = field(activity, "controller");
        // The flag is set by hand so the reply can be seen to clear it; the reply goes straight to
        // the callback registered under newSession, with no server call.
        controller.sessionRequestPending = true;
        controller.callbacks.get("newSession").onResponse(
                new JSONObject("{\"E\":false,\"NewSessionReply\":[{\"Key\":\"\"}]}"));
        assertFalse(controller.sessionRequestPending);
        assertNull(controller.sessionId);
        // A later fix must still open a session, which shows that the empty reply did not leave
        // the controller stuck waiting.
        openSession(activity);
    }

    @Test
    public void uploadsThePositionEvery20Seconds() throws Exception {
        MainController controller = openSession(launch());
        String upload = "sendData " + controller.sessionId + " 45.5 -73.5 0";
        // The first upload, with 0 as its last value unlike the 1 and 2 of the parked answers,
        // shows up within a second; 20 more seconds of looper time bring exactly one more.
        idleFor(1000);
        waitFor(() -> calls(upload) == 1);
        idleFor(20000);
        waitFor(() -> calls(upload) == 2);
    }

    @Test
    public void drawsThePredictionsEvery30Seconds() throws Exception {
        // A second session, opened directly through MainService, reports a free space at 45.501
        // and a paid one at 45.502, so the app's predictions have two cars to draw.
        List<String> other = new ArrayList<String>();
        MainService service = new MainService(RuntimeEnvironment.getApplication());
        service.newSession(45.5, -73.5, new SessionCallback() {
            public void onSessionKey(String key) {
                other.add(key);
            }

            public void onError() {
            }
        });
        waitFor(() -> other.size() == 1);
        ActionCallback ignore = new ActionCallback() {
            public void onSuccess() {
            }

            public void onError() {
            }
        };
        service.sendData(other.get(0), 45.501, -73.5, 1, ignore);
        waitFor(() -> calls("sendData") == 1);
        service.sendData(other.get(0), 45.502, -73.5, 2, ignore);
        waitFor(() -> calls("sendData") == 2);

        MainFree activity = launch();
        MainController controller = openSession(activity);
        MapView map = activity.findViewById(R.id.openmapview);
        idleFor(1000);
        // Overlay 0 is the position marker, so the predictions appear as a second overlay at index
        // 1.
        waitFor(() -> map.getOverlays().size() == 2);
        List<OverlayItem> cars = ((ItemizedIconOverlay<OverlayItem>)
                map.getOverlays().get(1)).items;
        assertEquals(45.501, cars.get(0).point.latitude, 0);
        // The space sent with 1 is drawn with car01 and the one sent with 2 with carp01.
        assertEquals(R.drawable.car01, shadowOf(cars.get(0).marker).getCreatedFromResId());
        assertEquals(R.drawable.carp01, shadowOf(cars.get(1).marker).getCreatedFromResId());
        idleFor(30000);
        waitFor(() -> calls("getPrediction " + controller.sessionId) == 2);
    }

    @Test
    public void deletingTheSessionIsSentAgainUntilItGoesBackToWaiting() throws Exception {
        MainController controller = openSession(launch());
        String key = controller.sessionId;
        // The deletion is sent with a key the server rejects, through the controller's own
        // deleteSession callback. Its error path must then delete the real session once with 0 and
        // clear sessionId.
        controller.api.deleteSession("unknown", 0,
                (SimpleCallback) controller.callbacks.get("deleteSession"));
        waitFor(() -> controller.sessionId == null);
        assertEquals(1, calls("deleteSession " + key + " 0"));
        assertEquals(View.INVISIBLE, controller.parkedButton.getVisibility());
    }
}
