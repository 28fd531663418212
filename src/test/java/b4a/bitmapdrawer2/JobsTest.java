/*
 * Each test runs the app as Robolectric would host it: it begins with Phone's launch, which clears
 * main's and starter's statics and creates the starter service. The test then drives the app with
 * permission answers, simulated GPS fixes and button taps, and reads the results back through
 * main.mostCurrent, main's and starter's statics, the "B4A" log tag, toasts and started intents.
 * Because the app keeps its state in statics, the reset inside launch is what keeps one test's
 * fixes and taps out of the next.
 */
package b4a.bitmapdrawer2;

import static b4a.bitmapdrawer2.Phone.answerPermission;
import static b4a.bitmapdrawer2.Phone.fix;
import static b4a.bitmapdrawer2.Phone.launch;
import static b4a.bitmapdrawer2.Phone.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.provider.Settings;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the app does, each through the app as its host runs it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * METRE is roughly one metre of latitude in degrees: 6372300 * pi / 180 is about 111217 metres
     * a degree, and 0.000009 of that is about 1.0 metre.
     */
    static final double LAT = 52, LNG = 5, METRE = 0.000009;

    /**
     * Looks for an exact match of the whole message under the "B4A" tag, the tag that BA.LogInfo
     * writes to, and gives false when nothing matches or nothing was logged.
     */
    static boolean logged(String line) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            if (item.msg.equals(line))
                return true;
        return false;
    }

    /**
     * The cast fails with a ClassCastException, and so fails the test, if the panel's background
     * is not a plain ColorDrawable.
     */
    static int colour(PanelWrapper panel) {
        return ((ColorDrawable) panel.getObject().getBackground()).getColor();
    }

    /**
     * The width of the bitmap the image view shows at that moment; the tests expect 1000 after
     * Clear and 1200 after Draw.
     */
    static int shownWidth() {
        return ((BitmapDrawable) main.mostCurrent._imvgraph.getObject().getDrawable()).getBitmap().getWidth();
    }

    /**
     * True while the shadow LocationManager holds at least one GPS provider request, so it turns
     * false again once the app stops the GPS.
     */
    static boolean gpsRequested() {
        return !shadowOf(Phone.locationManager()).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty();
    }

    /** The app started with GPS on and the location permission granted. */
    static main started() throws Exception {
        // answerPermission returns without doing anything if the app made no permission request.
        main activity = launch(true).get();
        answerPermission(activity, true);
        return activity;
    }

    @Test
    public void startShowsTheLayoutAndTheMapAndAsksForLocation() throws Exception {
        // A fresh process: launch resets the statics, so the log shows isFirst = true and the
        // starter's processBA is set.
        ActivityController<main> first = launch(true);
        main m = main.mostCurrent;
        assertEquals(320, m._imvgraph.getWidth());
        assertEquals(300, m._imvgraph.getHeight());
        assertNotNull(m._section5colour.getObject());
        assertEquals(1000, m._bmcgraph._mwidth);
        assertEquals(1200, m._bmc2ndgraph._mheight);
        assertEquals(Color.WHITE, m._bmcgraph._getcolor(500, 500));
        assertEquals(Color.GREEN, m._bmcgraph._getcolor(452, 452));
        assertEquals(Color.GREEN, m._bmcgraph._getcolor(150, 150));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(first.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(starter.processBA);
        assertTrue(logged("** Activity (main) Create, isFirst = true **"));

        // The second activity is built without a reset, as in a rebuild within the same process,
        // so it logs isFirst = false, becomes mostCurrent, and the first one ends up finishing.
        first.pause();
        main second = Robolectric.buildActivity(main.class).setup().get();
        // Gives the looper a second of its clock so that work posted during the rebuild runs
        // before the checks.
        Phone.idle(1000);
        assertTrue(first.get().isFinishing());
        assertTrue(logged("** Activity (main) Create, isFirst = false **"));
        assertEquals(second, main.mostCurrent);
        assertEquals(Color.WHITE, main.mostCurrent._bmcgraph._getcolor(500, 500));
    }

    /**
     * With the GPS provider disabled, the test expects a toast and the location settings screen,
     * and no location request.
     */
    @Test
    public void gpsOffShowsToastAndOpensLocationSettings() throws Exception {
        main activity = launch(false).get();
        assertEquals("Please enable the GPS device.", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(!gpsRequested());
    }

    /**
     * The GPS request appears only after the grant; pausing the activity removes it again.
     */
    @Test
    public void grantedPermissionStartsGpsAndPauseStopsIt() throws Exception {
        ActivityController<main> controller = launch(true);
        assertTrue(!gpsRequested());
        answerPermission(controller.get(), true);
        assertTrue(gpsRequested());
        controller.pause();
        Phone.idle(1000);
        assertTrue(!gpsRequested());
    }

    /**
     * A denial leaves the shadow LocationManager with no GPS request.
     */
    @Test
    public void deniedPermissionStartsNoGps() throws Exception {
        answerPermission(launch(true).get(), false);
        assertTrue(!gpsRequested());
    }

    /**
     * The first fix becomes the origin; deltalat is negative and deltalong shrinks by
     * cos(latitude).
     */
    @Test
    public void firstFixCentresTheMap() throws Exception {
        started();
        fix(LAT, LNG, 180f);
        assertEquals(52f, main.mostCurrent._origin.lat, 0);
        assertEquals(5f, main.mostCurrent._origin.lng, 0);
        // 0.01 degree of latitude is 6372300 * 0.01 * pi / 180 metres; the map has 30 units a metre.
        double perDegree = 6372300 * Math.PI / 180 * 30;
        assertEquals(-perDegree, main._deltalat, perDegree * 1e-4);
        assertEquals(perDegree * Math.cos(Math.toRadians(LAT)), main._deltalong, perDegree * 1e-4);
    }

    @Test
    public void fixesPaintTheSweptAreaAndSetTheSectionColours() throws Exception {
        started();
        // Four fixes, each one METRE further south, heading 180.
        for (int i = 0; i < 4; i++)
            fix(LAT - i * METRE, LNG, 180f);
        main m = main.mostCurrent;
        assertTrue(logged("xposnew: 600 yposnew: 645 heading: 180"));
        // The boom, 40 units wide, swept from y 598 to 643 between x 580 and 620.
        for (int x = 581; x < 620; x += 8)
            assertEquals(Color.GREEN, m._bmcgraph._getcolor(x, 620));
        // x 575 lies outside the band from 580 to 620, so it must stay white.
        assertEquals(Color.WHITE, m._bmcgraph._getcolor(575, 620));
        PanelWrapper[] sections = new PanelWrapper[] {m._section1colour, m._section2colour, m._section3colour,
                m._section4colour, m._section5colour};
        for (PanelWrapper panel : sections)
            assertEquals(Color.GREEN, colour(panel));
        // The view map, at the image view's size: the position (hitch dot) in its middle, and the
        // red dot around it, 3 units from the position at 4 pixels a unit.
        assertEquals(320, m._bmc2ndgraph._mwidth);
        assertEquals(Color.BLACK, m._bmc2ndgraph._getcolor(160, 150));
        assertEquals(Color.RED, m._bmc2ndgraph._getcolor(147, 150));

        // Heading back north over the band just painted, every section reads the painted map and
        // turns YELLOW, the colour the checkers in RulesTest give for painted ground.
        fix(LAT - 2 * METRE, LNG, 0f);
        fix(LAT - METRE, LNG, 0f);
        for (PanelWrapper panel : sections)
            assertEquals(Color.YELLOW, colour(panel));
    }

    @Test
    public void clearDiscardsTheCoverageAndShowsAFreshWhiteMap() throws Exception {
        main activity = started();
        for (int i = 0; i < 4; i++)
            fix(LAT - i * METRE, LNG, 180f);
        main m = main.mostCurrent;
        assertEquals(Color.GREEN, m._bmcgraph._getcolor(605, 620));
        // After Clear the coverage map is a white 1000 by 1000 bitmap again, and it is the one the
        // image view shows.
        tap(activity, "Clear");
        assertEquals(1000, m._bmcgraph._mwidth);
        assertEquals(1000, m._bmcgraph._mheight);
        assertEquals(Color.WHITE, m._bmcgraph._getcolor(605, 620));
        assertEquals(1000, shownWidth());
        // Back over the cleared ground, the sections see unsprayed map and turn on.
        fix(LAT - 2 * METRE, LNG, 0f);
        fix(LAT - METRE, LNG, 0f);
        assertEquals(Color.GREEN, colour(m._section3colour));
    }

    /**
     * After Draw, the coverage map has magenta at (10,10), the middle of the view map is white,
     * and the image view shows a 1200-wide bitmap.
     */
    @Test
    public void drawPaintsABandAndShowsTheTurnedMiddle() throws Exception {
        main activity = started();
        tap(activity, "Draw");
        assertEquals(Color.MAGENTA, main.mostCurrent._bmcgraph._getcolor(10, 10));
        assertEquals(Color.WHITE, main.mostCurrent._bmc2ndgraph._getcolor(160, 150));
        assertEquals(0, main.mostCurrent._bmc2ndgraph._getcolor(1100, 1100));
        assertEquals(1200, shownWidth());
    }

    /**
     * The expected values fit steps of one: two Slows take 11 to 9, and two Rights take -1 to 1.
     */
    @Test
    public void speedAndTurnButtons() throws Exception {
        main activity = started();
        tap(activity, "Fast");
        assertEquals(11, main._velocity, 0);
        tap(activity, "Slow");
        tap(activity, "Slow");
        assertEquals(9, main._velocity, 0);
        tap(activity, "Stop");
        assertEquals(0, main._velocity, 0);
        tap(activity, "Left");
        assertEquals(-1, main._headingrate, 0);
        tap(activity, "Right");
        tap(activity, "Right");
        assertEquals(1, main._headingrate, 0);
    }

    @Test
    public void starterKeepsTheFixAndHandsItToMain() throws Exception {
        // Before any fix the starter has no valid GPS fix.
        started();
        assertTrue(!starter._validgps);
        // A null bearing makes Phone.fix skip setBearing, so the Location carries no bearing.
        fix(LAT, LNG + METRE, null);
        assertTrue(starter._validgps);
        assertEquals(LNG + METRE, starter._location2.getLongitude(), 1e-9);
        // The log shows the fix reached main, at position 600,600 with heading 180.
        assertTrue(logged("xposnew: 600 yposnew: 600 heading: 180"));
    }
}
