/*
 * Covers the Already parked flow once a session is open. The button disables itself and asks where
 * the user parked; the positive answer sends the position with 1 and the neutral one with 2. A
 * successful send is followed by a close with 1, a toast and a return to the waiting state, while
 * cancelling re-enables the button, a failed send offers retry or cancel, and a failed close is
 * sent again.
 */
package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.melvatia.parkingassistantnet.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** "Already parked". */
public class ParkTest extends StandInTest {
    /** Clicks the button of the dialog that is showing. */
    static AlertDialog answer(int button) {
        // Takes the newest dialog, so it must be called only after the click that shows it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the click handler posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aFreeSpaceIsSentThenTheSessionCloses() throws Exception {
        MainFree activity = launch();
        MainController controller = openSession(activity);
        String key = controller.sessionId;
        waitFor(() -> activity.interstitialAd.a());
        controller.parkedButton.performClick();
        assertFalse(controller.parkedButton.isEnabled());
        AlertDialog dialog = answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Where did you park?", shadowOf(dialog).getMessage().toString());
        waitFor(() -> controller.sessionId == null);
        // The upload carries the session key, the latitude and longitude of the session's fix, and
        // 1 for the positive answer.
        assertEquals(1, calls("sendData " + key + " 45.5 -73.5 1"));
        assertEquals(1, calls("closeSession " + key + " 1"));
        assertEquals("Parking saved", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, controller.parkedButton.getVisibility());
        TextView info = activity.findViewById(R.id.tvwMainInfo);
        assertEquals("Waiting for GPS...", info.getText().toString());
        assertEquals(View.VISIBLE, info.getVisibility());
        waitFor(() -> !activity.interstitialAd.a());
    }

    @Test
    public void aPaidSpaceIsSentAsTwoAndCancelSendsNothing() throws Exception {
        MainController controller = openSession(launch());
        controller.parkedButton.performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(controller.parkedButton.isEnabled());
        assertEquals(0, calls("sendData " + controller.sessionId + " 45.5 -73.5 2"));

        controller.parkedButton.performClick();
        // Neutral is the paid answer, so the upload awaited below ends in 2.
        answer(AlertDialog.BUTTON_NEUTRAL);
        String key = controller.sessionId;
        waitFor(() -> calls("sendData " + key + " 45.5 -73.5 2") == 1);
    }

    @Test
    public void aFailedSendOffersRetryOrCancel() throws Exception {
        MainController controller = openSession(launch());
        String key = controller.sessionId;
        // A key the server rejects makes the upload fail, which brings up the failure dialog.
        controller.sessionId = "unknown";
        controller.parkedButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .equals("The server could not be reached."));
        // On the failure dialog the negative button cancels and gives the button back.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(controller.parkedButton.isEnabled());

        controller.parkedButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .equals("The server could not be reached."));
        // Setting both parkingRecord.sessionKey and sessionId back to the real key lets the retry
        // succeed. sessionId turning null then shows that the close ran too, and exactly one
        // upload is counted.
        controller.parkingRecord.sessionKey = key;
        controller.sessionId = key;
        answer(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> controller.sessionId == null);
        assertEquals(1, calls("sendData " + key + " 45.5 -73.5 1"));
    }

    @Test
    public void aFailedCloseIsSentAgain() throws Exception {
        MainController controller = openSession(launch());
        String key = controller.sessionId;
        controller.parkedButton.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // Only the close meets the unknown key here, since the toast still appears. Once the toast
        // shows, the real key is put back and the resent close must carry it with 1.
        controller.sessionId = "unknown";
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        controller.sessionId = key;
        waitFor(() -> calls("closeSession " + key + " 1") == 1);
    }
}
