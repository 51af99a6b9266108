/*
 * Exercises the Exit menu item and the back button through expectExit, and checks which
 * closeSession calls reach the server before the process would end.
 */
package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import net.melvatia.parkingassistantnet.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Exit, tested up to the call that ends the process. */
public class ExitTest extends StandInTest {
    @Test
    public void exitClosesTheSessionThenEndsTheProcess() throws Exception {
        MainFree activity = launch();
        MainController controller = openSession(activity);
        String key = controller.sessionId;
        expectExit(() -> {
            shadowOf(activity).clickMenuItem(R.id.mn_exit);
            // The condition never holds, so this keeps running the main looper until the exit
            // throws out of it; if nothing ends the process, waitFor fails after 10 seconds.
            waitFor(() -> false);
        });
        // The trailing 0 is what an exit sends with the close, where the parked flow sends 1.
        assertEquals(1, calls("closeSession " + key + " 0"));
    }

    @Test
    public void backWithoutASessionEndsTheProcessAtOnce() throws Exception {
        // With no server the texts never arrive, and no controller is made.
        server.stop();
        MainFree offline = Robolectric.buildActivity(MainFree.class).setup().get();
        expectExit(offline::onBackPressed);
        startServer();
        MainFree activity = launch();
        expectExit(activity::onBackPressed);
        assertEquals(0, calls("closeSession"));
    }

    @Test
    public void aFailedCloseOnExitIsSentAgain() throws Exception {
        MainFree activity = launch();
        MainController controller = openSession(activity);
        String key = controller.sessionId;
        // The first close goes out with a key the server rejects. Putting the real key back before
        // looping lets the resend carry it, and exactly one such close is expected before the
        // exit.
        controller.sessionId = "unknown";
        expectExit(() -> {
            activity.onBackPressed();
            controller.sessionId = key;
            waitFor(() -> false);
        });
        assertEquals(1, calls("closeSession " + key + " 0"));
    }
}
