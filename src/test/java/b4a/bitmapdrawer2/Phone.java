package b4a.bitmapdrawer2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stands in for the phone: Robolectric is the host that starts the app, answers its location
 * permission request, plays its GPS fixes and taps its buttons. The start command (README):
 * mvn -q test -Dtest=Phone -Dtrack=FILE [-Dtaps=Word,Word] [-Dpermission=denied] [-Dgps=off] [-Dscreenshot=FILE.png]
 * The tests start the app through the same steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Lets the main looper run for ms of its clock. */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A new process: the app's statics as Android leaves them when it starts the app. */
    static void reset() throws Exception {
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        starter.processBA = null;
    }

    /** Launches main, creates the starter service that it asked for, and lets the looper run. */
    static ActivityController<main> launch(boolean gpsOn) throws Exception {
        reset();
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        Intent service = shadowOf(app()).getNextStartedService();
        Robolectric.buildService(starter.class, service).create().startCommand(0, 1);
        idle(1000);
        return controller;
    }

    /** Answers the location permission request that the app made last, if it made one. */
    static void answerPermission(main activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null)
            return;
        if (granted)
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle(1000);
    }

    /** One fix through the host's location service, then a second of the looper's clock. */
    static void fix(double latitude, double longitude, Float bearing) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        if (bearing != null)
            location.setBearing(bearing);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        idle(1000);
    }

    /** Taps the button that shows this word. */
    static void tap(main activity, String word) {
        find((ViewGroup) activity.getWindow().getDecorView(), word).performClick();
        idle(1000);
    }

    private static View find(ViewGroup group, String word) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            View found = v instanceof Button && ((Button) v).getText().toString().equals(word) ? v
                    : v instanceof ViewGroup ? find((ViewGroup) v, word) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        main activity = launch(!"off".equals(System.getProperty("gps"))).get();
        answerPermission(activity, !"denied".equals(System.getProperty("permission")));
        String track = System.getProperty("track");
        if (track != null) {
            for (String line : Files.readAllLines(Paths.get(track))) {
                String[] f = line.trim().split("[,\\s]+");
                if (f.length >= 2)
                    fix(Double.parseDouble(f[0]), Double.parseDouble(f[1]), f.length > 2 ? Float.valueOf(f[2]) : null);
            }
        }
        for (String word : System.getProperty("taps", "").split(",")) {
            if (!word.isEmpty())
                tap(activity, word.trim());
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            System.out.println("log: " + item.msg);
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; )
            System.out.println("started activity: " + started.getAction());
        String screenshot = System.getProperty("screenshot");
        if (screenshot != null) {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + screenshot);
        }
    }
}
