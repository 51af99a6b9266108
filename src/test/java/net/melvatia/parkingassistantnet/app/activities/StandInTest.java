/*
 * Base class for the app's Robolectric tests. Before each test it starts StandInServer on a free
 * port, points the httpclient.server system property at it and grants fine location, and it stops
 * the server afterwards. Helpers launch MainFree and wait for its translation, deliver GPS fixes,
 * open a session, read private fields of MainActivity, count the server's recorded calls and turn
 * a process exit into an error that the test can check.
 */
package net.melvatia.parkingassistantnet.app.activities;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Runs the app against the server's stand-in, started on a free local port. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, which port() reads back for the address.
        server = new StandInServer(0);
        System.setProperty("httpclient.server", "http://127.0.0.1:" + server.port());
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is launched, since the tests here depend on location fixes
        // reaching the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; replies arrive on other threads. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall time, not looper time, because the replies come from
        // real threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives other threads time to post their results before the looper
                // is idled again.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** How many calls the server has answered that start with the text. */
    int calls(String start) {
        // Counting holds the list's monitor, so an entry added from another thread does not
        // disturb the stream.
        synchronized (server.calls) {
            return (int) server.calls.stream().filter(call -> call.startsWith(start)).count();
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Launches MainFree and waits for its texts. */
    static MainFree launch() {
        MainFree activity = Robolectric.buildActivity(MainFree.class).setup().get();
        waitFor(() -> activity.translation != null);
        return activity;
    }

    /** A private field of MainActivity: its controller or its menu. */
    @SuppressWarnings("unchecked")
    static <T> T field(MainActivity activity, String name) throws Exception {
        // The field is looked up on MainActivity, where it is declared; getDeclaredField on
        // MainFree.class would not find an inherited field.
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(activity);
    }

    /** Delivers a GPS fix. */
    static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // Idling delivers the simulated fix to the listener on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a session from a first fix and waits for its key. */
    static MainController openSession(MainFree activity) throws Exception {
        MainController controller = field(activity, "controller");
        fix(45.5, -73.5);
        waitFor(() -> controller.sessionId != null);
        return controller;
    }

    /** Thrown in place of ending the process: an Error, so the app's catch blocks let it by. */
    static final class ProcessExit extends Error {
        ProcessExit(int status) {
            super("exit " + status);
        }
    }

    /** Runs the action, which must end the process with status 0; the test's JVM goes on. */
    @SuppressWarnings("removal")
    static void expectExit(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so only the exit is intercepted. System.exit consults
        // checkExit before ending the JVM, which turns the exit into a throw.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ProcessExit(status);
            }
        });
        try {
            action.run();
            fail("the process did not end");
        } catch (Throwable thrown) {
            Throwable t = thrown;
            // The exit may arrive wrapped, for example rethrown from a looper task, so the whole
            // cause chain is searched.
            while (t != null && !(t instanceof ProcessExit)) {
                t = t.getCause();
            }
            // The fail above also lands here, as an AssertionError with no ProcessExit in its
            // chain, and is reported as no exit. A status other than 0 gives a message other than
            // exit 0 and fails too.
            assertTrue("no exit: " + thrown, t != null && "exit 0".equals(t.getMessage()));
        } finally {
            // Restoring the previous manager keeps the interception from reaching later tests.
            System.setSecurityManager(previous);
        }
    }
}
