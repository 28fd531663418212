/*
 * Builds a map of sprayed coverage from GPS location updates and shows a zoomed, rotated view of
 * it. On each update from the starter service, _locationchanged places a tractor, a trailer pulled
 * behind it and a five-section boom on the 1000 by 1000 bitmap _bmcgraph. For every section it
 * then calls _lineintersect, which paints the area swept since the previous update and checks the
 * area about to be swept for white pixels, turning that section green (on) or yellow (off). The
 * Activity callbacks host the event runtime: onCreate waits for the first layout, then
 * afterFirstLayout runs process globals, _globals and activity_create in that order, and pause and
 * resume stop and restart the starter's GPS. State is shared through static fields and fields of
 * mostCurrent, and the fillers and checkers are resumable subs awaited one after another, so they
 * read and write the bitmap and boomcolor in a fixed order.
 */
package b4a.bitmapdrawer2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Acts both as the Android Activity and as the holder of the event subs; processBA loads the
 * underscore-prefixed static methods of this class and raises them by lower-case name, such as
 * activity_create or btnfast_click.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. It is set in onCreate and onResume, cleared in
	 * onPause unless dontPause is set, and read by the static event subs to reach per-instance
	 * fields such as _bmcgraph.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, so any later run of the poll returns at
	 * once; each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed to
	 * activity_create as its first-time flag and then set to false.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the process globals of this activity and of the
     * starter run once per process, even when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and kept by later instances; every static
	 * event sub here is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout. It stays null until afterFirstLayout runs, and
	 * onResume uses that to tell a first start from a return.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Instance that paused without finishing; a later onCreate finishes it so that two instances
     * of this activity are not left running.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the process
     * marked as resumed.
     */
    public static boolean dontPause;
    /**
     * Cached answer of subExists for activity_keypress: null means not yet looked up, and the
     * first onKeyDown fills it in.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that the WaitForLayout poll posted below reads this instance's layout.
        mostCurrent = this;
        // The first instance of the process builds processBA and loads the event subs; later
        // instances keep it and instead finish a leftover paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "b4a.bitmapdrawer2", "b4a.bitmapdrawer2.main");
            processBA.loadHtSubs(this.getClass());
            // Passes the display density to BALayout, for example 2.0 on a 320 dpi screen.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            // The p != this test keeps the instance being created from finishing itself when it is
            // the one that was remembered.
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // The process stays marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the weak link to the previous activity BA; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Reset so that this instance's WaitForLayout does the work instead of returning at once.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true; wl is
        // also handed to it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the root layout has a non-zero width, pins the layout params to the
     * measured size, and then calls afterFirstLayout once, so the layout has its size when the
     * event subs start.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            // mostCurrent is null after onPause, so a poll left over from a paused instance stops
            // here.
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixing the params to the measured pixel size keeps later layout passes from resizing
            // the root view.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // A poll can finish after another instance has become current; only the current instance
        // builds its BA and raises events.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "b4a.bitmapdrawer2", "b4a.bitmapdrawer2.main");
        // Other components reach this activity BA through a weak reference, so a destroyed
        // activity is not held in memory by it.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering before the layout's views are created for this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first start only) and the CREATE event are raised with
        // both BAs and the activity wrapper, and then _activity is rebound for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.bitmapdrawer2.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the process globals come first, then _globals creates the per-instance
        // objects that activity_create reads; reversing the two calls would leave fields such as
        // _mapsize null when activity_create runs.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create starts ResumableSub_activity_create, which returns at its first Sleep
        // while no valid GPS reading exists, so activity_resume below runs before that wait ends.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If activity_create caused this instance to stop being current, the resume event is
        // skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create appear; the call is
        // reached by reflection and only on API 11 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Collects menu items until onCreateOptionsMenu builds the menu from them; the list is created
     * on first use.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, because onOptionsItemSelected turns the home id into that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely, and no items are added here.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false when no items were added means no menu is shown.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises its event name lower-cased with BA.cul plus _click, so an item with
            // the event name Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button becomes the activity_actionbarhomeclick event; any other item goes to
        // the framework, and the listeners set in onCreateOptionsMenu raise its event.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's answer is ignored; returning true keeps the menu displayable.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * Forwards focus changes as activity_windowfocuschanged with hasFocus, and only when that sub
     * exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Listener attached to one menu item; the item's title is passed as the sender of the
     * eventName_click event.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    public static Class<?> getObject() {
        return main.class;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hook runs first; when it consumes the key, no keypress event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is handled in a later message, and the key is
            // consumed now whatever the handler returns.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The key code travels in kc because run() takes no arguments.
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // For other keys, or below API 18, the event runs inline and its answer decides
                // whether the framework still sees the key.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Turns the activity_keypress answer into consumed or not: null or True consumes the key,
     * False on the back key finishes the activity, and False on any other key lets the framework
     * handle it.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null answer counts as handled, the same as True.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // False for the back key means the activity may close, so finish is called here
                // and the key is reported as consumed.
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // Looked up once and cached, in the same way as onKeySubExist.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // null or True consumes the key-up; False passes it on to the framework.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
	public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// After setIntent, getIntent returns this new intent rather than the one that started the
	// activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override
    public void onPause() {
        super.onPause();
        // _activity is null when the pause comes before afterFirstLayout has run; no pause event
        // is raised then.
        if (_activity == null)
            return;
        // A stale instance that pauses after a newer one has become current raises nothing.
        if (this != mostCurrent)
            return;
        // Open message boxes are dismissed before the pause event runs.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Clearing mostCurrent makes ResumeMessage and isAnyActivityVisible treat the activity as
        // gone until the next onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so that a new onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any destroyed instance clears the remembered one.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Set before the message is posted, because ResumeMessage compares against it.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null on the first start, when afterFirstLayout raises activity_resume
        // itself; the message is posted only on later resumes.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Raises activity_resume from a later message, and only if the instance it was created for is
     * still current; the weak reference lets a destroyed instance be collected in the meantime.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            main mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA gets the full result first; the hook then receives only the request and result
        // codes, not the Intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which runs _globals to create this instance's objects;
     * afterFirstLayout calls it just before activity_create.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }
    /**
     * Raises one event per permission. Both arrays are read by the same index.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each permission becomes one event with a (permission, granted) pair; with two
        // permissions of which one is denied, two events are raised and one of them carries False.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            // The array order, permission string then grant flag, is what
            // _activity_permissionresult and the wait in ResumableSub_Activity_Resume read as
            // result[0] and result[1].
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Mutable float point used for most positions in this file. Positions are passed by reference,
     * so the fillers and checkers read the same objects _locationchanged updates, and because
     * equals is not overridden, corners are matched by identity.
     */
    public static class _coordx {
        public boolean IsInitialized;
        public float x;
        public float y;
        /**
         * Marks the point as set and zeroes it; _locationchanged relies on a previous x of 0
         * meaning there was no earlier update.
         */
        public void Initialize() {
            IsInitialized = true;
            y = 0f;
            x = 0f;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Float latitude and longitude pair; it holds _origin.
 */
public static class _coordxx {
        public boolean IsInitialized;
        public float lat;
        public float lng;
        public void Initialize() {
            IsInitialized = true;
            lat = 0f;
            lng = 0f;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _coord {
        public boolean IsInitialized;
        public long lat;
        public long lng;
        public void Initialize() {
            IsInitialized = true;
            lat = 0;
            lng = 0;
        }
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * The whole 1000 by 1000 area of _bmcgraph, set in _initialize and used to fill it white.
 */
public anywheresoftware.b4a.objects.B4XCanvas.B4XRect _rectanglewholeb4x = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlgraph = null;
/**
 * Canvas over _imvgraph; _locationchanged draws the zoomed patch through it.
 */
public anywheresoftware.b4a.objects.B4XCanvas _cvsgraph = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvgraph = null;
public b4a.example.bcpath _pthgraph = null;
/**
 * Coverage bitmap: white means not yet painted. The fillers paint sections into it in green or
 * yellow, and the checkers read it.
 */
public b4a.example.bitmapcreator _bmcgraph = null;
/**
 * Scratch bitmap holding the rotated, enlarged patch that is shown; each location update recreates
 * it at the image view's size.
 */
public b4a.example.bitmapcreator _bmc2ndgraph = null;
public static int _timerx = 0;
public static double[] _pointx = null;
public static double[] _pointy = null;
public anywheresoftware.b4a.objects.Timer _timeriterate = null;
public static float _xpos = 0f;
public static float _ypos = 0f;
public static float _xposnew = 0f;
public static float _yposnew = 0f;
public static float _xposleft = 0f;
public static float _yposleft = 0f;
public static float _xposright = 0f;
public static float _yposright = 0f;
public static float _widthsection = 0f;
/**
 * heading is in degrees and is replaced by the GPS bearing whenever that bearing is valid;
 * velocity and headingrate start at 10 and 0 in activity_create, and the buttons change them.
 */
public static float _velocity = 0f;
public static float _heading = 0f;
public static float _headingrate = 0f;
/**
 * Index 0 holds the previous update and index 1 the current one; trailer0 is carried forward at
 * the end of each update so that the trailer follows the hitch.
 */
public _coordx _tractor1 = null;
public _coordx _trailer1 = null;
public _coordx _tractor0 = null;
public _coordx _trailer0 = null;
public _coordx _hitch1 = null;
/**
 * Distances in map units: hitch behind the tractor, trailer behind the hitch, and boom behind the
 * trailer; activity_create sets them to 0, 1 and 1.
 */
public static float _offset_hitch = 0f;
public static float _offset_trailertoboom = 0f;
public static float _offset_trailerlength = 0f;
/**
 * Indexes 1 to 3 are used: index 1 is the middle section's full width, and indexes 2 and 3 are the
 * next sections out on each side; index 0 stays 0.
 */
public static float[] _boomsectionwidth = null;
/**
 * Vector from the previous trailer position to the new hitch, and its length.
 */
public _coordx _vector1 = null;
public static float _vectorlength1 = 0f;
/**
 * boompointN is boom point N of the current update, with N from 0 to 5 in order across the boom;
 * boompointN0 is the same point at the previous update, and boompointN1 is its extrapolated next
 * position. Section k lies between points k and k+1.
 */
public _coordx _boompoint0 = null;
public _coordx _boompoint00 = null;
public _coordx _boompoint01 = null;
public _coordx _boompoint1 = null;
public _coordx _boompoint10 = null;
public _coordx _boompoint11 = null;
public _coordx _boompoint2 = null;
public _coordx _boompoint20 = null;
public _coordx _boompoint21 = null;
public _coordx _boompoint3 = null;
public _coordx _boompoint30 = null;
public _coordx _boompoint31 = null;
public _coordx _boompoint4 = null;
public _coordx _boompoint40 = null;
public _coordx _boompoint41 = null;
public _coordx _boompoint5 = null;
public _coordx _boompoint50 = null;
public _coordx _boompoint51 = null;
public _coordx _boomcenter1 = null;
/**
 * Unit vector along the trailer's direction of travel; its perpendicular (y, −x) places the boom
 * points.
 */
public _coordx _unitvector1 = null;
/**
 * One colour per section k from 0 to 4: green while the section is on and yellow while it is off.
 * The fillers paint with it, so coverage is drawn in the state left by the previous check.
 */
public static int[] _boomcolor = null;
public static int _x1 = 0;
public static int _x2 = 0;
public static int _y1 = 0;
public static int _y2 = 0;
public _coordx _p1 = null;
public _coordx _p2 = null;
public _coordx _p3 = null;
public _coordx _p4 = null;
public _coordx _a0 = null;
public _coordx _a1 = null;
public _coordx _b0 = null;
public _coordx _b1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectanglewhole = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static boolean _displayoutlines = false;
public static boolean _displayfill = false;
/**
 * Written by every checker run, so after a location update it holds the outcome of the last check
 * that ran.
 */
public static boolean _boomon = false;
public anywheresoftware.b4a.objects.B4XViewWrapper _panel1 = null;
/**
 * Latitude and longitude of the first valid reading; this point is drawn at the map centre.
 */
public _coordxx _origin = null;
/**
 * Map units per degree of latitude and of longitude at the origin, set in _location_center;
 * deltalat is negative, so moving north lowers y.
 */
public static float _deltalat = 0f;
public static float _deltalong = 0f;
/**
 * Map position of the origin: half of _mapsize, which is 600, 600 on the 1200 by 1200 map.
 */
public static int _xposorigin = 0;
public static int _yposorigin = 0;
/**
 * Starter service; its _validgps, _location2, _gps1 and _rp are read here.
 */
public starter _starter = null;
public _coordx _mapsize = null;
/**
 * The image view's own bounds, which is where the zoomed patch is drawn.
 */
public anywheresoftware.b4a.objects.B4XCanvas.B4XRect _imvgraphrect = null;
/**
 * Five panels that show boomcolor[0] to boomcolor[4].
 */
public anywheresoftware.b4a.objects.PanelWrapper _section1colour = null;
public anywheresoftware.b4a.objects.PanelWrapper _section2colour = null;
public anywheresoftware.b4a.objects.PanelWrapper _section3colour = null;
public anywheresoftware.b4a.objects.PanelWrapper _section4colour = null;
public anywheresoftware.b4a.objects.PanelWrapper _section5colour = null;

/**
 * True between onResume and onPause, or across a pause while dontPause is set, because only then
 * is mostCurrent non-null.
 */
public static boolean isAnyActivityVisible() {
    return main.mostCurrent != null;
}
 /**
  * Called from afterFirstLayout; checked exceptions from either globals sub are rethrown as
  * RuntimeException.
  */
 public static void initializeProcessGlobals() {
       try {
		
        if (!main.processGlobalsRun) {
	    // The flag is set before the calls, so if they fail, a later instance does not run them
	    // again.
	    main.processGlobalsRun = true;
		main._process_globals();
        b4a.bitmapdrawer2.starter._process_globals();
		
        }
		
       } catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static void  _activity_create(boolean _firsttime) throws Exception{
// parent is null, but parent.mostCurrent and parent._x name static fields, so Java reads them
// without dereferencing parent and no NullPointerException occurs.
ResumableSub_activity_create rsub = new ResumableSub_activity_create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * state holds the next step to run. resume() loops through the steps until one returns, and Sleep
 * calls resume() again later at the saved state.
 */
public static class ResumableSub_activity_create extends BA.ResumableSub {
public ResumableSub_activity_create(b4a.bitmapdrawer2.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
b4a.bitmapdrawer2.main parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The layout must load before any size is read, because _imvgraphrect copies _imvgraph's width and
// height on the next line.
parent.mostCurrent._activity.LoadLayout("bitmapdrawer.bal",mostCurrent.activityBA);
parent.mostCurrent._imvgraphrect.Initialize((float) (0),(float) (0),(float) (parent.mostCurrent._imvgraph.getWidth()),(float) (parent.mostCurrent._imvgraph.getHeight()));
parent.mostCurrent._mapsize.Initialize();
// A 1200 by 1200 map, so the origin at half of it is 600, 600, and the start position is that same
// point.
parent.mostCurrent._mapsize.x = (float) (1200.00);
parent.mostCurrent._mapsize.y = (float) (1200.00);
_xposorigin = (int) (parent.mostCurrent._mapsize.x/(double)2);
_yposorigin = (int) (parent.mostCurrent._mapsize.y/(double)2);
_xpos = _xposorigin;
_ypos = _yposorigin;
parent.mostCurrent._unitvector1.Initialize();
// With offset_hitch at 0, the hitch is the tractor position; the trailer sits 1 unit behind it,
// and the boom 1 unit behind the trailer.
_offset_hitch = (float) (0);
_offset_trailerlength = (float) (1);
_offset_trailertoboom = (float) (1);
// The middle section is 8 wide and the outer ones 8 each, so the boom reaches 8/2 + 8 + 8 = 20
// units to each side of its centre, 40 in total.
_boomsectionwidth[(int) (1)] = (float) (8);
_boomsectionwidth[(int) (2)] = (float) (8);
_boomsectionwidth[(int) (3)] = (float) (8);
// Requests fine location here; activity_resume requests it again through the starter's
// RuntimePermissions and waits for the answer.
parent.mostCurrent._rp.CheckAndRequest(processBA,parent.mostCurrent._rp.PERMISSION_ACCESS_FINE_LOCATION);
parent.mostCurrent._a0.Initialize();
parent.mostCurrent._a1.Initialize();
parent.mostCurrent._b0.Initialize();
parent.mostCurrent._b1.Initialize();
// The first trailer sits at 600, 599. If the first update lands on the origin, vector1 becomes (0,
// 1) with length 1, so the unit vector is defined.
parent.mostCurrent._trailer0.x = _xpos;
parent.mostCurrent._trailer0.y = (float) (_ypos-_offset_hitch-_offset_trailerlength);
_velocity = (float) (10);
_heading = (float) (180);
parent.mostCurrent._boompoint50.Initialize();
parent.mostCurrent._boompoint5.Initialize();
parent.mostCurrent._boompoint0.Initialize();
parent.mostCurrent._boompoint00.Initialize();
parent.mostCurrent._boompoint51.Initialize();
parent.mostCurrent._boompoint01.Initialize();
parent.mostCurrent._boompoint1.Initialize();
parent.mostCurrent._boompoint10.Initialize();
parent.mostCurrent._boompoint11.Initialize();
parent.mostCurrent._boompoint2.Initialize();
parent.mostCurrent._boompoint20.Initialize();
parent.mostCurrent._boompoint21.Initialize();
parent.mostCurrent._boompoint3.Initialize();
parent.mostCurrent._boompoint30.Initialize();
parent.mostCurrent._boompoint31.Initialize();
parent.mostCurrent._boompoint4.Initialize();
parent.mostCurrent._boompoint40.Initialize();
parent.mostCurrent._boompoint41.Initialize();
// A previous x of 0 is how _locationchanged tells that no earlier boom position exists; Initialize
// has already zeroed these points, and this states it for the x values.
parent.mostCurrent._boompoint00.x = (float) (0);
parent.mostCurrent._boompoint50.x = (float) (0);
parent.mostCurrent._boompoint10.x = (float) (0);
parent.mostCurrent._boompoint20.x = (float) (0);
parent.mostCurrent._boompoint30.x = (float) (0);
parent.mostCurrent._boompoint40.x = (float) (0);
_headingrate = (float) (0);
_widthsection = (float) (100);
// The canvas draws straight onto the image view, which _locationchanged invalidates after each
// draw.
parent.mostCurrent._cvsgraph.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._imvgraph.getObject()))));
// All five sections start on and green, so the first painted swath is green on every section.
_boomon = anywheresoftware.b4a.keywords.Common.True;
_boomcolor[(int) (0)] = parent.mostCurrent._xui.Color_Green;
_boomcolor[(int) (1)] = parent.mostCurrent._xui.Color_Green;
_boomcolor[(int) (2)] = parent.mostCurrent._xui.Color_Green;
_boomcolor[(int) (3)] = parent.mostCurrent._xui.Color_Green;
_boomcolor[(int) (4)] = parent.mostCurrent._xui.Color_Green;
// _initialize needs _mapsize set above, because bmc2ndgraph and rectanglewhole take their size
// from it.
_initialize((int) (1));
break;

case 1:
// wait until the starter service reports a valid GPS fix
this.state = 4;
if (!parent.mostCurrent._starter._validgps) { 
this.state = 3;
}
break;

case 3:
this.state = 1;
// While no valid reading exists, the sub returns here and resumes 100 ms later at state 5, which
// leads back to the test in state 1.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 5;
return;

case 5:
this.state = 1;
break;

case 4:
this.state = -1;
// Runs once, when the first valid reading is seen, and fixes the origin for this instance.
_location_center();
break;
            }
        }
    }
}
/**
 * Each activity_pause asks the starter to stop GPS after the current event; activity_resume starts
 * it again once permission is granted.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._starter.getObject()),"StopGPS");
return "";
}
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Either opens the location settings when GPS is off, or checks the permission and starts GPS if
 * it is granted; both paths end at state 12.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(b4a.bitmapdrawer2.main parent) {
this.parent = parent;
}
b4a.bitmapdrawer2.main parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 12;
// With GPS off, the user is sent to the settings screen; coming back resumes the activity and runs
// this check again.
if (!parent.mostCurrent._starter._gps1.getGPSEnabled()) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please enable the GPS device."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._starter._gps1.getLocationSettingsIntent()));
break;

case 5:
this.state = 6;
parent.mostCurrent._starter._rp.CheckAndRequest(processBA,parent.mostCurrent._starter._rp.PERMISSION_ACCESS_FINE_LOCATION);
// The sub returns here and continues in state 13 when activity_permissionresult is raised with
// (permission, granted).
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 13;
return;

case 13:
this.state = 6;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 6:
this.state = 11;
// Only a granted permission starts GPS; a refusal ends the sub without any message.
if (_result) { 
this.state = 8;
}
break;

case 8:
this.state = 11;
// CallSubDelayed runs StartGPS in the starter after the current event has finished.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(parent.mostCurrent._starter.getObject()),"StartGPS");
break;

case 11:
this.state = 12;
break;

case 12:
this.state = -1;
break;
            }
        }
    }
}
/**
 * The body is empty; ResumableSub_Activity_Resume takes the result through its wait on this event.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _btnclear_click() throws Exception{
// Recreates bmcgraph at its 1000 by 1000 size, discarding the coverage painted so far, and fills
// it white as _initialize does.
mostCurrent._bmcgraph._initialize(processBA,(int) (1000),(int) (1000));
mostCurrent._bmcgraph._drawrect(mostCurrent._rectanglewholeb4x,mostCurrent._xui.Color_White,anywheresoftware.b4a.keywords.Common.True,(int) (1));
mostCurrent._imvgraph.setBitmap((android.graphics.Bitmap)(mostCurrent._bmcgraph._getbitmap().getObject()));
return "";
}
public static String  _btndraw_click() throws Exception{
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
b4a.example.bitmapcreator._drawtask _dt = null;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._pnlgraph.getWidth()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1)) ) {
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._pnlgraph.getHeight()-1);
_j = (int) (0) ;
for (;(step2 > 0 && _j <= limit2) || (step2 < 0 && _j >= limit2) ;_j = ((int)(0 + _j + step2)) ) {
mostCurrent._bmcgraph._getcolor(_i,_j);
if (mostCurrent._bmcgraph._getcolor(_i,_j)!=0) { 
 }
 }
};
 }
};
mostCurrent._bmcgraph._drawline((float) (0),(float) (0),(float) (mostCurrent._pnlgraph.getWidth()),(float) (0),anywheresoftware.b4a.keywords.Common.Colors.Magenta,(int) (100));
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// The source is the middle half of _bmcgraph: 250 to 750 on both axes when it is 1000 by 1000.
_r.Initialize((float) (mostCurrent._bmcgraph._mwidth/(double)4),(float) (mostCurrent._bmcgraph._mheight/(double)4),(float) (mostCurrent._bmcgraph._mwidth*0.75),(float) (mostCurrent._bmcgraph._mheight*0.75));
// The patch is centred on the panel's middle, at scale 1 and turned 15 degrees.
_dt = mostCurrent._bmcgraph._createdrawtask(mostCurrent._bmcgraph,_r,(int) (mostCurrent._pnlgraph.getWidth()/(double)2),(int) (mostCurrent._pnlgraph.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.True);
_dt.SrcScaleX = (float) (1);
_dt.SrcScaleY = (float) (1);
_dt.Degrees = (int) (15);
// bmc2ndgraph keeps its current size: 1200 by 1200 after _initialize, or the image view's size
// after a location update.
mostCurrent._bmc2ndgraph._drawbitmapcreatortransformed(_dt);
mostCurrent._imvgraph.setBitmap((android.graphics.Bitmap)(mostCurrent._bmc2ndgraph._getbitmap().getObject()));
return "";
}
/**
 * Adds 1 per tap with no upper limit; _btnslow_click can take the value below 0, and
 * _btnstop_click sets it to 0.
 */
public static String  _btnfast_click() throws Exception{
_velocity = (float) (_velocity+1);
return "";
}
/**
 * Left and right change headingrate by 1 per tap, in opposite directions and without bounds.
 */
public static String  _btnleft_click() throws Exception{
_headingrate = (float) (_headingrate-1);
return "";
}
public static String  _btnright_click() throws Exception{
_headingrate = (float) (_headingrate+1);
return "";
}
public static String  _btnslow_click() throws Exception{
_velocity = (float) (_velocity-1);
return "";
}
public static String  _btnstop_click() throws Exception{
_velocity = (float) (0);
return "";
}
/**
 * Runs the line walk and returns its wrapper so that callers can wait for complete; the walk has
 * no Sleep, so it has finished before this method returns.
 */
public static Common.ResumableSubWrapper _calcline(int _tx1,int _ty1,int _tx2,int _ty2,anywheresoftware.b4a.objects.collections.List _linenumber,anywheresoftware.b4a.objects.collections.List _lineynumber) throws Exception{
ResumableSub_calcline rsub = new ResumableSub_calcline(null,_tx1,_ty1,_tx2,_ty2,_linenumber,_lineynumber);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Appends to linenumber and lineynumber one (x, y) for each row that the segment from (tx1, ty1)
 * to (tx2, ty2) enters. Points are recorded before each step, so (tx2, ty2) itself is never
 * recorded. lineynumber needs at least one entry beforehand, which each caller in this file adds.
 */
public static class ResumableSub_calcline extends BA.ResumableSub {
public ResumableSub_calcline(b4a.bitmapdrawer2.main parent,int _tx1,int _ty1,int _tx2,int _ty2,anywheresoftware.b4a.objects.collections.List _linenumber,anywheresoftware.b4a.objects.collections.List _lineynumber) {
this.parent = parent;
this._tx1 = _tx1;
this._ty1 = _ty1;
this._tx2 = _tx2;
this._ty2 = _ty2;
this._linenumber = _linenumber;
this._lineynumber = _lineynumber;
}
b4a.bitmapdrawer2.main parent;
int _tx1;
int _ty1;
int _tx2;
int _ty2;
anywheresoftware.b4a.objects.collections.List _linenumber;
anywheresoftware.b4a.objects.collections.List _lineynumber;
int _x = 0;
int _y = 0;
int _dx = 0;
int _dy = 0;
int _i = 0;
float _e = 0f;
boolean _changed = false;
int _signx = 0;
int _signy = 0;
int step15;
int limit15;

// Bresenham line walk; one x value is recorded each time the row (y) changes
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_x = _tx1;
_y = _ty1;
// signx and signy are each a difference divided by its absolute value, so they are −1 or +1; when
// that difference is 0, 0/0.0 gives NaN, which the int cast turns into 0, so that coordinate stays
// fixed.
_dx = (int) (anywheresoftware.b4a.keywords.Common.Abs(_tx2-_tx1));
_dy = (int) (anywheresoftware.b4a.keywords.Common.Abs(_ty2-_ty1));
_signx = (int) ((_tx2-_tx1)/(double)_dx);
_signy = (int) ((_ty2-_ty1)/(double)_dy);
_changed = anywheresoftware.b4a.keywords.Common.False;
break;

case 1:
this.state = 6;
// A steep segment (dy at least dx, 45 degrees included) swaps the two lengths and sets changed, so
// the loop steps along y and corrects x.
if (_dy>=_dx) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_dy = (int) (anywheresoftware.b4a.keywords.Common.Abs(_tx2-_tx1));
_dx = (int) (anywheresoftware.b4a.keywords.Common.Abs(_ty2-_ty1));
_changed = anywheresoftware.b4a.keywords.Common.True;
break;

case 5:
this.state = 6;
break;

case 6:
this.state = 7;
// The starting error is 2·dy − dx; for example, from (0,0) to (3,1) dx is 3, dy is 1 and e is −1.
_e = (float) (2*_dy-_dx);
break;

case 7:
this.state = 28;
step15 = 1;
// The loop takes dx steps, the longer axis after any swap; when both ends are equal, dx is 0 and
// nothing is recorded.
limit15 = _dx;
_i = (int) (1) ;
this.state = 29;
break;

case 29:
this.state = 28;
if ((step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15)) this.state = 9;
break;

case 30:
this.state = 29;
_i = ((int)(0 + _i + step15)) ;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
// A point is recorded only when its y differs from the last recorded y; from (0,0) to (3,1), after
// a first entry on another row, this records (0,0) and then (2,1).
if (!_lineynumber.Get((int) (_lineynumber.getSize()-1)).equals(_y)) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_linenumber.Add((Object)(_x));
_lineynumber.Add((Object)(_y));
break;

case 13:
this.state = 22;
// While the error is not negative, the minor axis steps and the error drops by 2·dx; in the
// example, at step 2 e goes from 1 to −5 and y becomes 1.
if (_e>=0) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 21;
if (_changed) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
_x = (int) (_x+_signx);
break;

case 20:
this.state = 21;
_y = (int) (_y+_signy);
break;

case 21:
this.state = 13;
_e = (float) (_e-2*_dx);
break;

case 22:
this.state = 27;
if (_changed) { 
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
_y = (int) (_y+_signy);
break;

case 26:
this.state = 27;
_x = (int) (_x+_signx);
break;

case 27:
this.state = 30;
// After the major-axis step the error grows by 2·dy, for example from −5 to −3.
_e = (float) (_e+2*_dy);
break;

case 28:
this.state = -1;
// Returns Null; the result lives in the two lists the caller passed in.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.Null);
return;
            }
        }
    }
}
public static void _complete() throws Exception{
}
/**
 * Creates this instance's objects and resets the statics, so a recreated activity starts with
 * fresh bitmaps, zeroed positions and new boomcolor and boomsectionwidth arrays.
 */
public static String  _globals() throws Exception{
mostCurrent._mapsize = new _coordx();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_timerx = 0;
mostCurrent._rectanglewholeb4x = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
mostCurrent._pnlgraph = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cvsgraph = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._imvgraph = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pthgraph = new b4a.example.bcpath();
mostCurrent._bmcgraph = new b4a.example.bitmapcreator();
mostCurrent._bmc2ndgraph = new b4a.example.bitmapcreator();
_pointx = new double[(int) (6)];
_pointy = new double[(int) (6)];
mostCurrent._timeriterate = new anywheresoftware.b4a.objects.Timer();
_xpos = 0f;
_ypos = 0f;
_xposnew = 0f;
_yposnew = 0f;
_xposleft = 0f;
_yposleft = 0f;
_xposright = 0f;
_yposright = 0f;
_widthsection = 0f;
_velocity = 0f;
_heading = 0f;
_headingrate = 0f;
mostCurrent._tractor1 = new _coordx();
mostCurrent._trailer1 = new _coordx();
mostCurrent._tractor0 = new _coordx();
mostCurrent._trailer0 = new _coordx();
mostCurrent._hitch1 = new _coordx();
_offset_hitch = 0f;
_offset_trailertoboom = 0f;
_offset_trailerlength = 0f;
// Four slots for indexes 0 to 3; activity_create gives widths only to 1, 2 and 3.
_boomsectionwidth = new float[(int) (4)];
mostCurrent._vector1 = new _coordx();
_vectorlength1 = 0f;
mostCurrent._boompoint0 = new _coordx();
mostCurrent._boompoint00 = new _coordx();
mostCurrent._boompoint01 = new _coordx();
mostCurrent._boompoint1 = new _coordx();
mostCurrent._boompoint10 = new _coordx();
mostCurrent._boompoint11 = new _coordx();
mostCurrent._boompoint2 = new _coordx();
mostCurrent._boompoint20 = new _coordx();
mostCurrent._boompoint21 = new _coordx();
mostCurrent._boompoint3 = new _coordx();
mostCurrent._boompoint30 = new _coordx();
mostCurrent._boompoint31 = new _coordx();
mostCurrent._boompoint4 = new _coordx();
mostCurrent._boompoint40 = new _coordx();
mostCurrent._boompoint41 = new _coordx();
mostCurrent._boompoint5 = new _coordx();
mostCurrent._boompoint50 = new _coordx();
mostCurrent._boompoint51 = new _coordx();
mostCurrent._boomcenter1 = new _coordx();
mostCurrent._unitvector1 = new _coordx();
// Five slots, one for each boom section k from 0 to 4.
_boomcolor = new int[(int) (5)];
_x1 = 0;
_x2 = 0;
_y1 = 0;
_y2 = 0;
mostCurrent._p1 = new _coordx();
mostCurrent._p2 = new _coordx();
mostCurrent._p3 = new _coordx();
mostCurrent._p4 = new _coordx();
mostCurrent._a0 = new _coordx();
mostCurrent._a1 = new _coordx();
mostCurrent._b0 = new _coordx();
mostCurrent._b1 = new _coordx();
mostCurrent._rectanglewhole = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
mostCurrent._canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_displayoutlines = false;
_displayfill = false;
_boomon = false;
mostCurrent._panel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._origin = new _coordxx();
_deltalat = 0f;
_deltalong = 0f;
_xposorigin = 0;
_yposorigin = 0;
mostCurrent._imvgraphrect = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
mostCurrent._section1colour = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._section2colour = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._section3colour = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._section4colour = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._section5colour = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Prepares both bitmaps. _bmcgraph, the coverage map, is 1000 by 1000 and filled white, while
 * bmc2ndgraph and rectanglewhole take the 1200 by 1200 _mapsize, which must therefore be set
 * first.
 */
public static String  _initialize(int _debugmode) throws Exception{
mostCurrent._bmcgraph._initialize(processBA,(int) (1000),(int) (1000));
mostCurrent._bmc2ndgraph._initialize(processBA,(int) (mostCurrent._mapsize.x),(int) (mostCurrent._mapsize.y));
mostCurrent._rectanglewhole.Initialize((int) (0),(int) (0),(int) (mostCurrent._mapsize.x),(int) (mostCurrent._mapsize.y));
mostCurrent._rectanglewholeb4x.Initialize((float) (0),(float) (0),(float) (1000),(float) (1000));
mostCurrent._bmcgraph._drawrect(mostCurrent._rectanglewholeb4x,mostCurrent._xui.Color_White,anywheresoftware.b4a.keywords.Common.True,(int) (1));
// Two green diagonals, 60 and 40 wide, pre-paint strips of _bmcgraph; being non-white, they count
// as covered, so a section whose look-ahead area lies wholly on them turns yellow.
mostCurrent._bmcgraph._drawline((float) (5),(float) (900),(float) (900),(float) (5),mostCurrent._xui.Color_Green,(int) (60));
mostCurrent._bmcgraph._drawline((float) (5),(float) (300),(float) (300),(float) (5),mostCurrent._xui.Color_Green,(int) (40));
return "";
}
/**
 * For boom section k, takes each end point at the previous (p), current (c) and extrapolated next
 * (f) update, paints the area swept from p to c, and then checks the area ahead for unpainted
 * pixels, waiting for each step before starting the next.
 */
public static Common.ResumableSubWrapper _lineintersect(_coordx _point1p,_coordx _point1c,_coordx _point1f,_coordx _point2p,_coordx _point2c,_coordx _point2f,int _k) throws Exception{
ResumableSub_lineintersect rsub = new ResumableSub_lineintersect(null,_point1p,_point1c,_point1f,_point2p,_point2c,_point2f,_k);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_lineintersect extends BA.ResumableSub {
public ResumableSub_lineintersect(b4a.bitmapdrawer2.main parent,_coordx _point1p,_coordx _point1c,_coordx _point1f,_coordx _point2p,_coordx _point2c,_coordx _point2f,int _k) {
this.parent = parent;
this._point1p = _point1p;
this._point1c = _point1c;
this._point1f = _point1f;
this._point2p = _point2p;
this._point2c = _point2c;
this._point2f = _point2f;
this._k = _k;
}
b4a.bitmapdrawer2.main parent;
_coordx _point1p;
_coordx _point1c;
_coordx _point1f;
_coordx _point2p;
_coordx _point2c;
_coordx _point2f;
int _k;
float _u = 0f;
float _v = 0f;
float _denominator = 0f;
_coordx _intersectpoint = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_intersectpoint = new _coordx();
_intersectpoint.Initialize();
// Cross product of the current section segment (1c→2c) and the next one (1f→2f); 0 means the two
// are parallel, for example when the boom has not turned.
_denominator = (float) ((_point2c.x-_point1c.x)*(_point2f.y-_point1f.y)-(_point2c.y-_point1c.y)*(_point2f.x-_point1f.x));
break;

case 1:
this.state = 4;
if (_denominator==0) { 
this.state = 3;
}
break;

case 3:
// parallel boom edges: treat the swept area as a rectangle
// The filler and checker are awaited in turn, as on the quadrilateral path, so that the next
// section and the next fix do not move the corners while they still run.
this.state = 13;
break;

case 4:
this.state = 5;
// u is the crossing's position along 1c→2c and v its position along 1f→2f, both as fractions. With
// 1c (0,0), 2c (2,0), 1f (1,−1) and 2f (1,1), the denominator is 4, u and v are both 0.5, and the
// crossing is (1,0).
_u = (float) (((_point1c.y-_point1f.y)*(_point2f.x-_point1f.x)-(_point2f.y-_point1f.y)*(_point1c.x-_point1f.x))/(double)_denominator);
_v = (float) (((_point1c.y-_point1f.y)*(_point2c.x-_point1c.x)-(_point2c.y-_point1c.y)*(_point1c.x-_point1f.x))/(double)_denominator);
break;

case 5:
this.state = 14;
// Both fractions strictly between 0 and 1 means the segments cross inside both; a touch at an end
// (0 or 1) takes the quadrilateral path.
if (_u>0 && _u<1 && _v<1 && _v>0) { 
this.state = 7;
}else {
this.state = 13;
}
break;

case 7:
// the edges cross: the swept area becomes two triangles
this.state = 8;
// The crossing point on the current segment, at fraction u from 1c.
_intersectpoint.x = (float) (_point1c.x+(_point2c.x-_point1c.x)*_u);
_intersectpoint.y = (float) (_point1c.y+(_point2c.y-_point1c.y)*_u);
// Both fills are awaited before boomcolor[k] is set to yellow, so they paint with the colour left
// by the previous fix.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _trianglefiller(_point1c,_point1p,_intersectpoint,_k));
this.state = 19;
return;

case 19:
this.state = 8;
// The second triangle uses the other edge's current and previous points together with the
// crossing.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _trianglefiller(_point2c,_point2p,_intersectpoint,_k));
this.state = 20;
return;

case 20:
this.state = 8;
// Yellow is the starting value: a checker that finds a white pixel turns it green and stops, and
// the test in state 8 reads the result.
parent._boomcolor[_k] = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _trianglechecker(_point1f,_point1p,_intersectpoint,_k));
this.state = 15;
return;

case 15:
this.state = 8;
break;

case 8:
this.state = 11;
// The second triangle is checked only when the first found no white pixel, because a green result
// already switches the section on.
if (parent._boomcolor[_k]==anywheresoftware.b4a.keywords.Common.Colors.Yellow) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _trianglechecker(_point2f,_point2p,_intersectpoint,_k));
this.state = 16;
return;

case 16:
this.state = 11;
break;

case 11:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 13:
this.state = 14;
// The segments are parallel or do not cross. Paint the swept quadrilateral, then check the
// one ahead, each awaited so the two run in order.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rectanglefiller(_point1c,_point1p,_point2p,_point2c,_k));
this.state = 17;
return;

case 17:
this.state = 14;
// Look-ahead quadrilateral passed as 1f, 1c, 2c, 2f, which follows its outline; the filler call
// above likewise passes 1c, 1p, 2p, 2c in outline order, which the neighbour maps require.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _rectanglechecker(_point1f,_point1c,_point2c,_point2f,_k));
this.state = 18;
return;

case 18:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 14:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Takes the starter's current reading as the map origin and computes map units per degree there;
 * activity_create calls it once, and every later position is placed relative to this origin.
 */
public static String  _location_center() throws Exception{
float _lng1 = 0f;
float _lng2 = 0f;
float _lat1 = 0f;
float _lat2 = 0f;
mostCurrent._origin.Initialize();
mostCurrent._origin.lat = (float) (mostCurrent._starter._location2.getLatitude());
mostCurrent._origin.lng = (float) (mostCurrent._starter._location2.getLongitude());
// origin and origin + 0.01 degree, in radians
_lng1 = (float) (((mostCurrent._origin.lng)/(double)360)*2*Math.PI);
// Degrees become radians as degrees/360·2π; for example, 0.01 degree is about 0.00017453 radians.
_lng2 = (float) (((mostCurrent._origin.lng+0.01)/(double)360)*2*Math.PI);
_lat1 = (float) (((mostCurrent._origin.lat)/(double)(360))*2*Math.PI);
_lat2 = (float) (((mostCurrent._origin.lat+0.01)/(double)(360))*2*Math.PI);
// haversine distance of 0.01 degree, scaled to map units per degree
_deltalat = (float) (-2*6372300*anywheresoftware.b4a.keywords.Common.ASin(anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Cos(_lat2)*anywheresoftware.b4a.keywords.Common.Cos(_lat1)*anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Sin(0),2)+anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Sin((_lat2-_lat1)/(double)2),2),0.5))/(double)0.01*30);
// For deltalat above, there is no longitude difference, so the cos·cos·sin² term is 0 and the
// result is R·Δφ: 6372300 × 0.00017453 ≈ 1112.18, divided by 0.01 and multiplied by 30, gives
// about −3,336,530 per degree. This line measures the same step along the parallel at lat1, so it
// shrinks by |cos(lat1)|, to about 1,668,265 per degree at latitude 60°.
_deltalong = (float) (2*6372300*anywheresoftware.b4a.keywords.Common.ASin(anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Sin((_lng2-_lng1)/(double)2),2)*(anywheresoftware.b4a.keywords.Common.Cos(_lat1)*anywheresoftware.b4a.keywords.Common.Cos(_lat1)),0.5))/(double)0.01*30);
return "";
}
/**
 * Handles one location update; positions come from the starter's _location2, not from the
 * argument.
 */
public static void  _locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
ResumableSub_LocationChanged rsub = new ResumableSub_LocationChanged(null,_location1);
rsub.resume(processBA, null);
}
/**
 * For each update: places the tractor, hitch, trailer and the six boom points; paints and checks
 * all five sections through _lineintersect; stores the current points as the previous ones; and
 * then redraws the zoomed view and the section colours.
 */
public static class ResumableSub_LocationChanged extends BA.ResumableSub {
public ResumableSub_LocationChanged(b4a.bitmapdrawer2.main parent,anywheresoftware.b4a.gps.LocationWrapper _location1) {
this.parent = parent;
this._location1 = _location1;
}
b4a.bitmapdrawer2.main parent;
anywheresoftware.b4a.gps.LocationWrapper _location1;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
b4a.example.bitmapcreator._drawtask _dt = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// When the reading has no valid bearing, heading keeps its last value.
if (parent.mostCurrent._starter._location2.getBearingValid()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._heading = (float) (parent.mostCurrent._starter._location2.getBearing());
break;

case 4:
this.state = 5;
// Start time in milliseconds, narrowed to int; state 13 turns it into the time spent on the five
// sections.
parent._timerx = (int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Uses half of the per-degree scale, so a reading 0.0001° north of the origin gives y = 600 +
// (−3,336,530 × 0.0001)/2 ≈ 433.
parent._xposnew = (float) (parent._xposorigin+parent._deltalong*(parent.mostCurrent._starter._location2.getLongitude()-parent.mostCurrent._origin.lng)/(double)2);
parent._yposnew = (float) (parent._yposorigin+parent._deltalat*(parent.mostCurrent._starter._location2.getLatitude()-parent.mostCurrent._origin.lat)/(double)2);
anywheresoftware.b4a.keywords.Common.LogImpl("7196625","xposnew: "+anywheresoftware.b4a.keywords.Common.NumberFormat(parent._xposnew,(int) (0),(int) (0))+" yposnew: "+anywheresoftware.b4a.keywords.Common.NumberFormat(parent._yposnew,(int) (0),(int) (0))+" heading: "+anywheresoftware.b4a.keywords.Common.NumberFormat(parent._heading,(int) (0),(int) (0)),0);
parent.mostCurrent._bmcgraph._drawcircle(parent._xposnew,parent._yposnew,(float) (4),parent.mostCurrent._xui.Color_Red,anywheresoftware.b4a.keywords.Common.True,(int) (1));
parent.mostCurrent._tractor0.x = parent._xpos;
parent.mostCurrent._tractor0.y = parent._ypos;
parent.mostCurrent._tractor1.x = parent._xposnew;
parent.mostCurrent._tractor1.y = parent._yposnew;
// The hitch sits offset_hitch back from the tractor along heading + 90 degrees; with an offset of
// 0 it equals tractor1.
parent.mostCurrent._hitch1.x = (float) (parent.mostCurrent._tractor1.x-parent._offset_hitch*anywheresoftware.b4a.keywords.Common.CosD(parent._heading+90));
parent.mostCurrent._hitch1.y = (float) (parent.mostCurrent._tractor1.y-parent._offset_hitch*anywheresoftware.b4a.keywords.Common.SinD(parent._heading+90));
// The trailer is pulled toward the new hitch and kept offset_trailerlength behind it, on the line
// back to the old trailer position; for example, a hitch at (600, 600) and trailer0 at (600, 599)
// give vector (0, 1), length 1 and trailer1 at (600, 599).
parent.mostCurrent._vector1.x = (float) (parent.mostCurrent._hitch1.x-parent.mostCurrent._trailer0.x);
parent.mostCurrent._vector1.y = (float) (parent.mostCurrent._hitch1.y-parent.mostCurrent._trailer0.y);
parent._vectorlength1 = (float) (anywheresoftware.b4a.keywords.Common.Power(anywheresoftware.b4a.keywords.Common.Power(parent.mostCurrent._vector1.x,2)+(anywheresoftware.b4a.keywords.Common.Power(parent.mostCurrent._vector1.y,2)),0.5));
parent.mostCurrent._unitvector1.x = (float) (parent.mostCurrent._vector1.x/(double)parent._vectorlength1);
parent.mostCurrent._unitvector1.y = (float) (parent.mostCurrent._vector1.y/(double)parent._vectorlength1);
parent.mostCurrent._trailer1.x = (float) (parent.mostCurrent._hitch1.x-((parent._offset_trailerlength*parent.mostCurrent._vector1.x)/(double)parent._vectorlength1));
parent.mostCurrent._trailer1.y = (float) (parent.mostCurrent._hitch1.y-((parent._offset_trailerlength*parent.mostCurrent._vector1.y)/(double)parent._vectorlength1));
// The boom centre is offset_trailertoboom further back along the same line.
parent.mostCurrent._boomcenter1.x = (float) (-parent.mostCurrent._unitvector1.x*parent._offset_trailertoboom+parent.mostCurrent._trailer1.x);
parent.mostCurrent._boomcenter1.y = (float) (-parent.mostCurrent._unitvector1.y*parent._offset_trailertoboom+parent.mostCurrent._trailer1.y);
// boom section end points lie across the trailer direction; the x1 points extrapolate the last movement
parent.mostCurrent._boompoint0.x = (float) (-((parent._boomsectionwidth[(int) (1)]/(double)2)+parent._boomsectionwidth[(int) (2)]+parent._boomsectionwidth[(int) (3)])*parent.mostCurrent._unitvector1.y+parent.mostCurrent._boomcenter1.x);
// The points lie at ±(w1/2), ±(w1/2 + w2) and ±(w1/2 + w2 + w3) along (unit.y, −unit.x) from the
// centre; with all widths at 8, that is ±4, ±12 and ±20.
parent.mostCurrent._boompoint0.y = (float) (-((parent._boomsectionwidth[(int) (1)]/(double)2)+parent._boomsectionwidth[(int) (2)]+parent._boomsectionwidth[(int) (3)])*-parent.mostCurrent._unitvector1.x+parent.mostCurrent._boomcenter1.y);
// The next position is guessed as 2·current − previous: a point now at x 105 that was at x 100 is
// expected at x 110.
parent.mostCurrent._boompoint01.x = (float) (2*parent.mostCurrent._boompoint0.x-parent.mostCurrent._boompoint00.x);
parent.mostCurrent._boompoint01.y = (float) (2*parent.mostCurrent._boompoint0.y-parent.mostCurrent._boompoint00.y);
parent.mostCurrent._boompoint1.x = (float) (-((parent._boomsectionwidth[(int) (1)]/(double)2)+parent._boomsectionwidth[(int) (2)])*parent.mostCurrent._unitvector1.y+parent.mostCurrent._boomcenter1.x);
parent.mostCurrent._boompoint1.y = (float) (-((parent._boomsectionwidth[(int) (1)]/(double)2)+parent._boomsectionwidth[(int) (2)])*-parent.mostCurrent._unitvector1.x+parent.mostCurrent._boomcenter1.y);
parent.mostCurrent._boompoint11.x = (float) (2*parent.mostCurrent._boompoint1.x-parent.mostCurrent._boompoint10.x);
parent.mostCurrent._boompoint11.y = (float) (2*parent.mostCurrent._boompoint1.y-parent.mostCurrent._boompoint10.y);
parent.mostCurrent._boompoint2.x = (float) (-((parent._boomsectionwidth[(int) (1)]/(double)2))*parent.mostCurrent._unitvector1.y+parent.mostCurrent._boomcenter1.x);
parent.mostCurrent._boompoint2.y = (float) (-((parent._boomsectionwidth[(int) (1)]/(double)2))*-parent.mostCurrent._unitvector1.x+parent.mostCurrent._boomcenter1.y);
parent.mostCurrent._boompoint21.x = (float) (2*parent.mostCurrent._boompoint2.x-parent.mostCurrent._boompoint20.x);
parent.mostCurrent._boompoint21.y = (float) (2*parent.mostCurrent._boompoint2.y-parent.mostCurrent._boompoint20.y);
parent.mostCurrent._boompoint3.x = (float) (((parent._boomsectionwidth[(int) (1)]/(double)2))*parent.mostCurrent._unitvector1.y+parent.mostCurrent._boomcenter1.x);
parent.mostCurrent._boompoint3.y = (float) (((parent._boomsectionwidth[(int) (1)]/(double)2))*-parent.mostCurrent._unitvector1.x+parent.mostCurrent._boomcenter1.y);
parent.mostCurrent._boompoint31.x = (float) (2*parent.mostCurrent._boompoint3.x-parent.mostCurrent._boompoint30.x);
parent.mostCurrent._boompoint31.y = (float) (2*parent.mostCurrent._boompoint3.y-parent.mostCurrent._boompoint30.y);
parent.mostCurrent._boompoint4.x = (float) (((parent._boomsectionwidth[(int) (1)]/(double)2)+parent._boomsectionwidth[(int) (2)])*parent.mostCurrent._unitvector1.y+parent.mostCurrent._boomcenter1.x);
parent.mostCurrent._boompoint4.y = (float) (((parent._boomsectionwidth[(int) (1)]/(double)2)+parent._boomsectionwidth[(int) (2)])*-parent.mostCurrent._unitvector1.x+parent.mostCurrent._boomcenter1.y);
parent.mostCurrent._boompoint41.x = (float) (2*parent.mostCurrent._boompoint4.x-parent.mostCurrent._boompoint40.x);
parent.mostCurrent._boompoint41.y = (float) (2*parent.mostCurrent._boompoint4.y-parent.mostCurrent._boompoint40.y);
parent.mostCurrent._boompoint5.x = (float) (((parent._boomsectionwidth[(int) (1)]/(double)2)+parent._boomsectionwidth[(int) (2)]+parent._boomsectionwidth[(int) (3)])*parent.mostCurrent._unitvector1.y+parent.mostCurrent._boomcenter1.x);
parent.mostCurrent._boompoint5.y = (float) (((parent._boomsectionwidth[(int) (1)]/(double)2)+parent._boomsectionwidth[(int) (2)]+parent._boomsectionwidth[(int) (3)])*-parent.mostCurrent._unitvector1.x+parent.mostCurrent._boomcenter1.y);
parent.mostCurrent._boompoint51.x = (float) (2*parent.mostCurrent._boompoint5.x-parent.mostCurrent._boompoint50.x);
parent.mostCurrent._boompoint51.y = (float) (2*parent.mostCurrent._boompoint5.y-parent.mostCurrent._boompoint50.y);
// Current boom outline, drawn in a different colour for each section.
parent.mostCurrent._bmcgraph._drawline(parent.mostCurrent._boompoint0.x,parent.mostCurrent._boompoint0.y,parent.mostCurrent._boompoint1.x,parent.mostCurrent._boompoint1.y,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (1));
parent.mostCurrent._bmcgraph._drawline(parent.mostCurrent._boompoint1.x,parent.mostCurrent._boompoint1.y,parent.mostCurrent._boompoint2.x,parent.mostCurrent._boompoint2.y,anywheresoftware.b4a.keywords.Common.Colors.Cyan,(int) (1));
parent.mostCurrent._bmcgraph._drawline(parent.mostCurrent._boompoint2.x,parent.mostCurrent._boompoint2.y,parent.mostCurrent._boompoint3.x,parent.mostCurrent._boompoint3.y,anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (1));
parent.mostCurrent._bmcgraph._drawline(parent.mostCurrent._boompoint3.x,parent.mostCurrent._boompoint3.y,parent.mostCurrent._boompoint4.x,parent.mostCurrent._boompoint4.y,anywheresoftware.b4a.keywords.Common.Colors.Magenta,(int) (1));
parent.mostCurrent._bmcgraph._drawline(parent.mostCurrent._boompoint4.x,parent.mostCurrent._boompoint4.y,parent.mostCurrent._boompoint5.x,parent.mostCurrent._boompoint5.y,anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (1));
parent.mostCurrent._bmcgraph._drawcircle(parent.mostCurrent._hitch1.x,parent.mostCurrent._hitch1.y,(float) (2),parent.mostCurrent._xui.Color_Black,anywheresoftware.b4a.keywords.Common.True,(int) (1));
// The new trailer position becomes the old one for the next update.
parent.mostCurrent._trailer0.x = parent.mostCurrent._trailer1.x;
parent.mostCurrent._trailer0.y = parent.mostCurrent._trailer1.y;
break;

case 5:
// no previous boom position on the first fix
this.state = 8;
// A previous point that truly lay at x 0 is also read as having no previous position.
if (parent.mostCurrent._boompoint00.x!=0) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// Sections run one after another, k from 0 to 4, each waiting for the previous one; section k uses
// points k and k+1, so neighbouring sections share those point objects.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _lineintersect(parent.mostCurrent._boompoint00,parent.mostCurrent._boompoint0,parent.mostCurrent._boompoint01,parent.mostCurrent._boompoint10,parent.mostCurrent._boompoint1,parent.mostCurrent._boompoint11,(int) (0)));
this.state = 9;
return;

case 9:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _lineintersect(parent.mostCurrent._boompoint10,parent.mostCurrent._boompoint1,parent.mostCurrent._boompoint11,parent.mostCurrent._boompoint20,parent.mostCurrent._boompoint2,parent.mostCurrent._boompoint21,(int) (1)));
this.state = 10;
return;

case 10:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _lineintersect(parent.mostCurrent._boompoint20,parent.mostCurrent._boompoint2,parent.mostCurrent._boompoint21,parent.mostCurrent._boompoint30,parent.mostCurrent._boompoint3,parent.mostCurrent._boompoint31,(int) (2)));
this.state = 11;
return;

case 11:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _lineintersect(parent.mostCurrent._boompoint30,parent.mostCurrent._boompoint3,parent.mostCurrent._boompoint31,parent.mostCurrent._boompoint40,parent.mostCurrent._boompoint4,parent.mostCurrent._boompoint41,(int) (3)));
this.state = 12;
return;

case 12:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _lineintersect(parent.mostCurrent._boompoint40,parent.mostCurrent._boompoint4,parent.mostCurrent._boompoint41,parent.mostCurrent._boompoint50,parent.mostCurrent._boompoint5,parent.mostCurrent._boompoint51,(int) (4)));
this.state = 13;
return;

case 13:
this.state = 8;
// Milliseconds elapsed since this update's processing started.
parent._timerx = (int) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-parent._timerx);
anywheresoftware.b4a.keywords.Common.LogImpl("7196727","timerx"+BA.NumberToString(parent._timerx),0);
// The red line joins the two outer next-position guesses; the magenta and blue lines join each
// outer guess to its current point.
parent.mostCurrent._bmcgraph._drawline(parent.mostCurrent._boompoint01.x,parent.mostCurrent._boompoint01.y,parent.mostCurrent._boompoint51.x,parent.mostCurrent._boompoint51.y,anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (1));
parent.mostCurrent._bmcgraph._drawline(parent.mostCurrent._boompoint01.x,parent.mostCurrent._boompoint01.y,parent.mostCurrent._boompoint0.x,parent.mostCurrent._boompoint0.y,anywheresoftware.b4a.keywords.Common.Colors.Magenta,(int) (1));
parent.mostCurrent._bmcgraph._drawline(parent.mostCurrent._boompoint51.x,parent.mostCurrent._boompoint51.y,parent.mostCurrent._boompoint5.x,parent.mostCurrent._boompoint5.y,anywheresoftware.b4a.keywords.Common.Colors.Blue,(int) (1));
break;

case 8:
this.state = -1;
// Copied by value into the existing previous-point objects, and only after all five sections have
// finished, because they read boompointN0 as the previous position.
parent.mostCurrent._boompoint00.x = parent.mostCurrent._boompoint0.x;
parent.mostCurrent._boompoint00.y = parent.mostCurrent._boompoint0.y;
parent.mostCurrent._boompoint10.x = parent.mostCurrent._boompoint1.x;
parent.mostCurrent._boompoint10.y = parent.mostCurrent._boompoint1.y;
parent.mostCurrent._boompoint20.x = parent.mostCurrent._boompoint2.x;
parent.mostCurrent._boompoint20.y = parent.mostCurrent._boompoint2.y;
parent.mostCurrent._boompoint30.x = parent.mostCurrent._boompoint3.x;
parent.mostCurrent._boompoint30.y = parent.mostCurrent._boompoint3.y;
parent.mostCurrent._boompoint40.x = parent.mostCurrent._boompoint4.x;
parent.mostCurrent._boompoint40.y = parent.mostCurrent._boompoint4.y;
parent.mostCurrent._boompoint50.x = parent.mostCurrent._boompoint5.x;
parent.mostCurrent._boompoint50.y = parent.mostCurrent._boompoint5.y;
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
// An 800 by 800 window of map units centred on the new position.
_r.Initialize((float) (parent._xposnew-400),(float) (parent._yposnew-400),(float) (parent._xposnew+400),(float) (parent._yposnew+400));
// Recreated at the image view's pixel size for each update.
parent.mostCurrent._bmc2ndgraph._initialize(processBA,parent.mostCurrent._imvgraph.getWidth(),parent.mostCurrent._imvgraph.getHeight());
_dt = parent.mostCurrent._bmcgraph._createdrawtask(parent.mostCurrent._bmcgraph,_r,(int) (parent.mostCurrent._imvgraph.getWidth()/(double)2),(int) (parent.mostCurrent._imvgraph.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.True);
// At scale 4 the 800-unit window becomes 3200 pixels wide, centred on the view, so a view 1080
// pixels wide shows about 270 map units around the position, turned by minus the bearing.
_dt.SrcScaleX = (float) (4);
_dt.SrcScaleY = (float) (4);
_dt.Degrees = (int) (-parent.mostCurrent._starter._location2.getBearing());
parent.mostCurrent._bmc2ndgraph._drawbitmapcreatortransformed(_dt);
// The patch is drawn through the canvas onto the image view, and the view is invalidated so that
// it appears.
parent.mostCurrent._cvsgraph.DrawBitmap((android.graphics.Bitmap)(parent.mostCurrent._bmc2ndgraph._getbitmap().getObject()),parent.mostCurrent._imvgraphrect);
parent.mostCurrent._imvgraph.Invalidate();
// The section panels show the states left by this update's checks: green for on and yellow for
// off.
parent.mostCurrent._section1colour.setColor(parent._boomcolor[(int) (0)]);
parent.mostCurrent._section2colour.setColor(parent._boomcolor[(int) (1)]);
parent.mostCurrent._section3colour.setColor(parent._boomcolor[(int) (2)]);
parent.mostCurrent._section4colour.setColor(parent._boomcolor[(int) (3)]);
parent.mostCurrent._section5colour.setColor(parent._boomcolor[(int) (4)]);
// The current position becomes the previous one, which tractor0 reads at the next update.
parent._xpos = parent._xposnew;
parent._ypos = parent._yposnew;
break;
            }
        }
    }
}
public static String  _process_globals() throws Exception{
return "";
}
public static Common.ResumableSubWrapper _rectanglechecker(_coordx _point1,_coordx _point2,_coordx _point3,_coordx _point4,int _k) throws Exception{
ResumableSub_rectanglechecker rsub = new ResumableSub_rectanglechecker(null,_point1,_point2,_point3,_point4,_k);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Looks for unpainted pixels inside the quadrilateral point1-point2-point3-point4 on _bmcgraph and
 * sets section k from the result: any white pixel gives green and boomon True, and none gives
 * yellow and boomon False. That colour is also the result.
 */
public static class ResumableSub_rectanglechecker extends BA.ResumableSub {
public ResumableSub_rectanglechecker(b4a.bitmapdrawer2.main parent,_coordx _point1,_coordx _point2,_coordx _point3,_coordx _point4,int _k) {
this.parent = parent;
this._point1 = _point1;
this._point2 = _point2;
this._point3 = _point3;
this._point4 = _point4;
this._k = _k;
}
b4a.bitmapdrawer2.main parent;
_coordx _point1;
_coordx _point2;
_coordx _point3;
_coordx _point4;
int _k;
anywheresoftware.b4a.objects.collections.Map _rc_acwmap = null;
anywheresoftware.b4a.objects.collections.Map _rc_cwmap = null;
anywheresoftware.b4a.objects.collections.List _rc_line1xvalues = null;
anywheresoftware.b4a.objects.collections.List _rc_line2xvalues = null;
anywheresoftware.b4a.objects.collections.List _rc_line2yvalues = null;
anywheresoftware.b4a.objects.collections.List _rc_line1yvalues = null;
_coordx _pmax = null;
_coordx _pmin = null;
_coordx _corner = null;
anywheresoftware.b4a.objects.collections.Map _pmap = null;
float _ymax = 0f;
float _ymin = 0f;
_coordx _nextcorner = null;
int _ytemp = 0;
int _pixelchecked = 0;
int _i = 0;
int _j = 0;
int step63;
int limit63;
int step64;
int limit64;

// scans the swept rectangle row by row; any white (unsprayed) pixel switches the section on
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_rc_acwmap = new anywheresoftware.b4a.objects.collections.Map();
_rc_cwmap = new anywheresoftware.b4a.objects.collections.Map();
_rc_line1xvalues = new anywheresoftware.b4a.objects.collections.List();
_rc_line2xvalues = new anywheresoftware.b4a.objects.collections.List();
_rc_line2yvalues = new anywheresoftware.b4a.objects.collections.List();
_rc_line1yvalues = new anywheresoftware.b4a.objects.collections.List();
_rc_acwmap.Initialize();
// acwmap and cwmap give each corner's neighbour in the two directions around the outline, so the
// corners must be passed in outline order.
_rc_acwmap.Put((Object)(_point1),(Object)(_point2));
_rc_acwmap.Put((Object)(_point2),(Object)(_point3));
_rc_acwmap.Put((Object)(_point4),(Object)(_point1));
_rc_acwmap.Put((Object)(_point3),(Object)(_point4));
_rc_cwmap.Initialize();
_rc_cwmap.Put((Object)(_point1),(Object)(_point4));
_rc_cwmap.Put((Object)(_point2),(Object)(_point1));
_rc_cwmap.Put((Object)(_point4),(Object)(_point3));
_rc_cwmap.Put((Object)(_point3),(Object)(_point2));
_rc_line1xvalues.Initialize();
_rc_line2xvalues.Initialize();
_rc_line1yvalues.Initialize();
_rc_line2yvalues.Initialize();
_pmap = new anywheresoftware.b4a.objects.collections.Map();
_pmap.Initialize();
// pmap finds a corner by its y; when two corners share a y, the corner put later wins.
_pmap.Put((Object)(_point1.y),(Object)(_point1));
_pmap.Put((Object)(_point2.y),(Object)(_point2));
_pmap.Put((Object)(_point4.y),(Object)(_point4));
_pmap.Put((Object)(_point3.y),(Object)(_point3));
_ymax = (float) (anywheresoftware.b4a.keywords.Common.Max(_point1.y,anywheresoftware.b4a.keywords.Common.Max(_point2.y,anywheresoftware.b4a.keywords.Common.Max(_point4.y,_point3.y))));
_ymin = (float) (anywheresoftware.b4a.keywords.Common.Min(_point1.y,anywheresoftware.b4a.keywords.Common.Min(_point2.y,anywheresoftware.b4a.keywords.Common.Min(_point4.y,_point3.y))));
// pmax is the corner with the greatest y and pmin the one with the smallest; both side walks start
// at pmax.
_pmax = (_coordx)(_pmap.Get(_ymax));
_pmin = (_coordx)(_pmap.Get(_ymin));
_corner = _pmax;
_rc_line1xvalues.Add((Object)(_pmax.x));
_rc_line1yvalues.Add((Object)(_pmax.y));
_rc_line2xvalues.Add((Object)(_pmax.x));
_rc_line2yvalues.Add((Object)(_pmax.y));
break;

case 1:
this.state = 4;
// Corners are compared by identity, and since the map cycles through all four corners, pmin is
// reached within three steps.
if (!_corner.equals(_pmin)) {
this.state = 3;
}
break;

case 3:
this.state = 1;
_nextcorner = (_coordx)(_rc_cwmap.Get(_corner));
// The clockwise side from pmax to pmin fills the line1 lists; the anticlockwise side filled below
// goes into the line2 lists.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcline((int) (_corner.x),(int) (_corner.y),(int) (_nextcorner.x),(int) (_nextcorner.y),_rc_line1xvalues,_rc_line1yvalues));
this.state = 21;
return;

case 21:
this.state = 1;
_corner = (_coordx)(_rc_cwmap.Get(_corner));
break;

case 4:
this.state = 5;
_corner = _pmax;
break;

case 5:
this.state = 8;
if (!_corner.equals(_pmin)) {
this.state = 7;
}
break;

case 7:
this.state = 5;
_nextcorner = (_coordx)(_rc_acwmap.Get(_corner));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcline((int) (_corner.x),(int) (_corner.y),(int) (_nextcorner.x),(int) (_nextcorner.y),_rc_line2xvalues,_rc_line2yvalues));
this.state = 22;
return;

case 22:
this.state = 5;
_corner = (_coordx)(_rc_acwmap.Get(_corner));
break;

case 8:
this.state = 9;
// pmin closes both lists, because calcline never records a segment's end point.
_rc_line1xvalues.Add((Object)(_pmin.x));
_rc_line1yvalues.Add((Object)(_pmin.y));
_rc_line2xvalues.Add((Object)(_pmin.x));
_rc_line2yvalues.Add((Object)(_pmin.y));
_pixelchecked = 0;
// The row for list entry i is taken as pmax.y − i.
_ytemp = (int) (_pmax.y);
break;

case 9:
this.state = 20;
step63 = 1;
// Rows are read only as far as the shorter of the two side lists.
limit63 = (int) (anywheresoftware.b4a.keywords.Common.Min(_rc_line1xvalues.getSize(),_rc_line2xvalues.getSize())-1);
_i = (int) (0) ;
this.state = 23;
break;

case 23:
this.state = 20;
if ((step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63)) this.state = 11;
break;

case 24:
this.state = 23;
_i = ((int)(0 + _i + step63)) ;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 19;
step64 = 1;
// Pixels are read from the line2 x up to the line1 x in steps of +1; a row whose line2 x is the
// greater one reads no pixel.
limit64 = (int) (BA.ObjectToNumber(_rc_line1xvalues.Get(_i)));
_j = (int) (BA.ObjectToNumber(_rc_line2xvalues.Get(_i))) ;
this.state = 25;
break;

case 25:
this.state = 19;
if ((step64 > 0 && _j <= limit64) || (step64 < 0 && _j >= limit64)) this.state = 14;
break;

case 26:
this.state = 25;
_j = ((int)(0 + _j + step64)) ;
break;

case 14:
this.state = 15;
_pixelchecked = (int) (_pixelchecked+1);
break;

case 15:
this.state = 18;
// The first white pixel ends the scan, and no further rows are read.
if (parent.mostCurrent._bmcgraph._getcolor(_j,_ytemp)==parent.mostCurrent._xui.Color_White) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
parent._boomon = anywheresoftware.b4a.keywords.Common.True;
parent._boomcolor[_k] = parent.mostCurrent._xui.Color_Green;
anywheresoftware.b4a.keywords.Common.LogImpl("7720991","pixelchecked"+BA.NumberToString(_pixelchecked),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._boomcolor[_k]);
return;

case 18:
this.state = 26;
break;

case 19:
this.state = 24;
// Moves to the next row up, where the next list entry belongs.
_ytemp = (int) (_ytemp-1);
break;

case 20:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("7721003","pixelchecked"+BA.NumberToString(_pixelchecked),0);
// No white pixel was found, so the section turns off.
parent._boomcolor[_k] = parent.mostCurrent._xui.Color_Yellow;
parent._boomon = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("7721010","boomon"+BA.ObjectToString(parent._boomon),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._boomcolor[_k]);
return;
            }
        }
    }
}
public static Common.ResumableSubWrapper _rectanglefiller(_coordx _point1,_coordx _point2,_coordx _point3,_coordx _point4,int _k) throws Exception{
ResumableSub_rectanglefiller rsub = new ResumableSub_rectanglefiller(null,_point1,_point2,_point3,_point4,_k);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Paints the quadrilateral point1 to point4 on _bmcgraph in boomcolor[k], one horizontal line per
 * row, using the same side walks as the checker; its result is 2.
 */
public static class ResumableSub_rectanglefiller extends BA.ResumableSub {
public ResumableSub_rectanglefiller(b4a.bitmapdrawer2.main parent,_coordx _point1,_coordx _point2,_coordx _point3,_coordx _point4,int _k) {
this.parent = parent;
this._point1 = _point1;
this._point2 = _point2;
this._point3 = _point3;
this._point4 = _point4;
this._k = _k;
}
b4a.bitmapdrawer2.main parent;
_coordx _point1;
_coordx _point2;
_coordx _point3;
_coordx _point4;
int _k;
anywheresoftware.b4a.objects.collections.List _line1xvalues = null;
anywheresoftware.b4a.objects.collections.List _line2xvalues = null;
anywheresoftware.b4a.objects.collections.List _line1yvalues = null;
anywheresoftware.b4a.objects.collections.List _line2yvalues = null;
anywheresoftware.b4a.objects.collections.Map _cwmap = null;
anywheresoftware.b4a.objects.collections.Map _acwmap = null;
_coordx _pmax = null;
_coordx _pmin = null;
_coordx _corner = null;
anywheresoftware.b4a.objects.collections.Map _pmap = null;
float _ymax = 0f;
float _ymin = 0f;
_coordx _nextcorner = null;
int _ytemp = 0;
int _i = 0;
int step63;
int limit63;

// walks both edges from the highest to the lowest corner, then fills one row per edge step
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_line1xvalues = new anywheresoftware.b4a.objects.collections.List();
_line2xvalues = new anywheresoftware.b4a.objects.collections.List();
_line1yvalues = new anywheresoftware.b4a.objects.collections.List();
_line2yvalues = new anywheresoftware.b4a.objects.collections.List();
_cwmap = new anywheresoftware.b4a.objects.collections.Map();
_acwmap = new anywheresoftware.b4a.objects.collections.Map();
_acwmap.Initialize();
// The same neighbour maps as in the checker, so the corners must be passed in outline order.
_acwmap.Put((Object)(_point1),(Object)(_point2));
_acwmap.Put((Object)(_point2),(Object)(_point3));
_acwmap.Put((Object)(_point4),(Object)(_point1));
_acwmap.Put((Object)(_point3),(Object)(_point4));
_cwmap.Initialize();
_cwmap.Put((Object)(_point1),(Object)(_point4));
_cwmap.Put((Object)(_point2),(Object)(_point1));
_cwmap.Put((Object)(_point4),(Object)(_point3));
_cwmap.Put((Object)(_point3),(Object)(_point2));
_line1xvalues.Initialize();
_line2xvalues.Initialize();
_line1yvalues.Initialize();
_line2yvalues.Initialize();
_pmap = new anywheresoftware.b4a.objects.collections.Map();
_pmap.Initialize();
_pmap.Put((Object)(_point1.y),(Object)(_point1));
_pmap.Put((Object)(_point2.y),(Object)(_point2));
_pmap.Put((Object)(_point4.y),(Object)(_point4));
_pmap.Put((Object)(_point3.y),(Object)(_point3));
_ymax = (float) (anywheresoftware.b4a.keywords.Common.Max(_point1.y,anywheresoftware.b4a.keywords.Common.Max(_point2.y,anywheresoftware.b4a.keywords.Common.Max(_point4.y,_point3.y))));
_ymin = (float) (anywheresoftware.b4a.keywords.Common.Min(_point1.y,anywheresoftware.b4a.keywords.Common.Min(_point2.y,anywheresoftware.b4a.keywords.Common.Min(_point4.y,_point3.y))));
_pmax = (_coordx)(_pmap.Get(_ymax));
_pmin = (_coordx)(_pmap.Get(_ymin));
_corner = _pmax;
_line1xvalues.Add((Object)(_pmax.x));
_line1yvalues.Add((Object)(_pmax.y));
_line2xvalues.Add((Object)(_pmax.x));
_line2yvalues.Add((Object)(_pmax.y));
break;

case 1:
this.state = 4;
if (!_corner.equals(_pmin)) {
this.state = 3;
}
break;

case 3:
this.state = 1;
_nextcorner = (_coordx)(_cwmap.Get(_corner));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcline((int) (_corner.x),(int) (_corner.y),(int) (_nextcorner.x),(int) (_nextcorner.y),_line1xvalues,_line1yvalues));
this.state = 13;
return;

case 13:
this.state = 1;
_corner = (_coordx)(_cwmap.Get(_corner));
break;

case 4:
this.state = 5;
_corner = _pmax;
break;

case 5:
this.state = 8;
if (!_corner.equals(_pmin)) {
this.state = 7;
}
break;

case 7:
this.state = 5;
_nextcorner = (_coordx)(_acwmap.Get(_corner));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcline((int) (_corner.x),(int) (_corner.y),(int) (_nextcorner.x),(int) (_nextcorner.y),_line2xvalues,_line2yvalues));
this.state = 14;
return;

case 14:
this.state = 5;
_corner = (_coordx)(_acwmap.Get(_corner));
break;

case 8:
this.state = 9;
_line1xvalues.Add((Object)(_pmin.x));
_line1yvalues.Add((Object)(_pmin.y));
_line2xvalues.Add((Object)(_pmin.x));
_line2yvalues.Add((Object)(_pmin.y));
// The fill starts at row pmax.y, and each list entry fills the row above the previous one.
_ytemp = (int) (_pmax.y);
break;

case 9:
this.state = 12;
step63 = 1;
// Only rows present in both side lists are filled.
limit63 = (int) (anywheresoftware.b4a.keywords.Common.Min(_line1xvalues.getSize(),_line2xvalues.getSize())-1);
_i = (int) (0) ;
this.state = 15;
break;

case 15:
this.state = 12;
if ((step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63)) this.state = 11;
break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step63)) ;
break;

case 11:
this.state = 16;
parent.mostCurrent._bmcgraph._drawline((float) (BA.ObjectToNumber(_line1xvalues.Get(_i))),(float) (_ytemp),(float) (BA.ObjectToNumber(_line2xvalues.Get(_i))),(float) (_ytemp),parent._boomcolor[_k],(int) (1));
_ytemp = (int) (_ytemp-1);
break;

case 12:
this.state = -1;
// The value 2 is what the waiting _lineintersect receives.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(int)(2));
return;
            }
        }
    }
}
public static Common.ResumableSubWrapper _trianglechecker(_coordx _point1,_coordx _point2,_coordx _point3,int _k) throws Exception{
ResumableSub_trianglechecker rsub = new ResumableSub_trianglechecker(null,_point1,_point2,_point3,_k);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Three-corner version of the quadrilateral checker: it reads _bmcgraph inside triangle
 * point1-point2-point3 and sets boomcolor[k] green, with boomon True, at the first white pixel, or
 * yellow, with boomon False, when none is found; that colour is returned.
 */
public static class ResumableSub_trianglechecker extends BA.ResumableSub {
public ResumableSub_trianglechecker(b4a.bitmapdrawer2.main parent,_coordx _point1,_coordx _point2,_coordx _point3,int _k) {
this.parent = parent;
this._point1 = _point1;
this._point2 = _point2;
this._point3 = _point3;
this._k = _k;
}
b4a.bitmapdrawer2.main parent;
_coordx _point1;
_coordx _point2;
_coordx _point3;
int _k;
anywheresoftware.b4a.objects.collections.Map _acwmap = null;
anywheresoftware.b4a.objects.collections.Map _cwmap = null;
anywheresoftware.b4a.objects.collections.List _line1xvalues = null;
anywheresoftware.b4a.objects.collections.List _line2xvalues = null;
anywheresoftware.b4a.objects.collections.List _line2yvalues = null;
anywheresoftware.b4a.objects.collections.List _line1yvalues = null;
_coordx _pmax = null;
_coordx _pmin = null;
_coordx _corner = null;
anywheresoftware.b4a.objects.collections.Map _pmap = null;
float _ymax = 0f;
float _ymin = 0f;
_coordx _nextcorner = null;
int _ytemp = 0;
int _pixelchecked = 0;
int _i = 0;
int _j = 0;
int step60;
int limit60;
int step61;
int limit61;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_acwmap = new anywheresoftware.b4a.objects.collections.Map();
_cwmap = new anywheresoftware.b4a.objects.collections.Map();
_line1xvalues = new anywheresoftware.b4a.objects.collections.List();
_line2xvalues = new anywheresoftware.b4a.objects.collections.List();
_line2yvalues = new anywheresoftware.b4a.objects.collections.List();
_line1yvalues = new anywheresoftware.b4a.objects.collections.List();
_acwmap.Initialize();
// With three corners, each direction map is a cycle of three, so each walk from pmax reaches pmin
// in one or two segments.
_acwmap.Put((Object)(_point1),(Object)(_point2));
_acwmap.Put((Object)(_point2),(Object)(_point3));
_acwmap.Put((Object)(_point3),(Object)(_point1));
_cwmap.Initialize();
_cwmap.Put((Object)(_point1),(Object)(_point3));
_cwmap.Put((Object)(_point2),(Object)(_point1));
_cwmap.Put((Object)(_point3),(Object)(_point2));
_line1xvalues.Initialize();
_line2xvalues.Initialize();
_line1yvalues.Initialize();
_line2yvalues.Initialize();
_pmap = new anywheresoftware.b4a.objects.collections.Map();
_pmap.Initialize();
_pmap.Put((Object)(_point1.y),(Object)(_point1));
_pmap.Put((Object)(_point2.y),(Object)(_point2));
_pmap.Put((Object)(_point3.y),(Object)(_point3));
// The greatest and smallest y of the three corners pick the start and end of both walks.
_ymax = (float) (anywheresoftware.b4a.keywords.Common.Max(_point1.y,anywheresoftware.b4a.keywords.Common.Max(_point2.y,_point3.y)));
_ymin = (float) (anywheresoftware.b4a.keywords.Common.Min(_point1.y,anywheresoftware.b4a.keywords.Common.Min(_point2.y,_point3.y)));
_pmax = (_coordx)(_pmap.Get(_ymax));
_pmin = (_coordx)(_pmap.Get(_ymin));
_corner = _pmax;
_line1xvalues.Add((Object)(_pmax.x));
_line1yvalues.Add((Object)(_pmax.y));
_line2xvalues.Add((Object)(_pmax.x));
_line2yvalues.Add((Object)(_pmax.y));
break;

case 1:
this.state = 4;
if (!_corner.equals(_pmin)) {
this.state = 3;
}
break;

case 3:
this.state = 1;
_nextcorner = (_coordx)(_cwmap.Get(_corner));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcline((int) (_corner.x),(int) (_corner.y),(int) (_nextcorner.x),(int) (_nextcorner.y),_line1xvalues,_line1yvalues));
this.state = 21;
return;

case 21:
this.state = 1;
_corner = (_coordx)(_cwmap.Get(_corner));
break;

case 4:
this.state = 5;
_corner = _pmax;
break;

case 5:
this.state = 8;
if (!_corner.equals(_pmin)) {
this.state = 7;
}
break;

case 7:
this.state = 5;
_nextcorner = (_coordx)(_acwmap.Get(_corner));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcline((int) (_corner.x),(int) (_corner.y),(int) (_nextcorner.x),(int) (_nextcorner.y),_line2xvalues,_line2yvalues));
this.state = 22;
return;

case 22:
this.state = 5;
_corner = (_coordx)(_acwmap.Get(_corner));
break;

case 8:
this.state = 9;
_line1xvalues.Add((Object)(_pmin.x));
_line1yvalues.Add((Object)(_pmin.y));
_line2xvalues.Add((Object)(_pmin.x));
_line2yvalues.Add((Object)(_pmin.y));
_pixelchecked = 0;
_ytemp = (int) (_pmax.y);
break;

case 9:
this.state = 20;
step60 = 1;
limit60 = (int) (anywheresoftware.b4a.keywords.Common.Min(_line1xvalues.getSize(),_line2xvalues.getSize())-1);
_i = (int) (0) ;
this.state = 23;
break;

case 23:
this.state = 20;
if ((step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60)) this.state = 11;
break;

case 24:
this.state = 23;
_i = ((int)(0 + _i + step60)) ;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 19;
step61 = 1;
limit61 = (int) (BA.ObjectToNumber(_line1xvalues.Get(_i)));
_j = (int) (BA.ObjectToNumber(_line2xvalues.Get(_i))) ;
this.state = 25;
break;

case 25:
this.state = 19;
if ((step61 > 0 && _j <= limit61) || (step61 < 0 && _j >= limit61)) this.state = 14;
break;

case 26:
this.state = 25;
_j = ((int)(0 + _j + step61)) ;
break;

case 14:
this.state = 15;
_pixelchecked = (int) (_pixelchecked+1);
break;

case 15:
this.state = 18;
// A white pixel switches the section on; unlike the quadrilateral checker, no log line is written
// then.
if (parent.mostCurrent._bmcgraph._getcolor(_j,_ytemp)==parent.mostCurrent._xui.Color_White) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
parent._boomon = anywheresoftware.b4a.keywords.Common.True;
parent._boomcolor[_k] = parent.mostCurrent._xui.Color_Green;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._boomcolor[_k]);
return;

case 18:
this.state = 26;
break;

case 19:
this.state = 24;
_ytemp = (int) (_ytemp-1);
break;

case 20:
this.state = -1;
parent._boomcolor[_k] = parent.mostCurrent._xui.Color_Yellow;
parent._boomon = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("71966169","boomon"+BA.ObjectToString(parent._boomon),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._boomcolor[_k]);
return;
            }
        }
    }
}
public static Common.ResumableSubWrapper _trianglefiller(_coordx _point1,_coordx _point2,_coordx _point3,int _k) throws Exception{
ResumableSub_trianglefiller rsub = new ResumableSub_trianglefiller(null,_point1,_point2,_point3,_k);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Paints triangle point1-point2-point3 in boomcolor[k], row by row from the corner with the
 * greatest y; _lineintersect uses it twice when a section's segments cross.
 */
public static class ResumableSub_trianglefiller extends BA.ResumableSub {
public ResumableSub_trianglefiller(b4a.bitmapdrawer2.main parent,_coordx _point1,_coordx _point2,_coordx _point3,int _k) {
this.parent = parent;
this._point1 = _point1;
this._point2 = _point2;
this._point3 = _point3;
this._k = _k;
}
b4a.bitmapdrawer2.main parent;
_coordx _point1;
_coordx _point2;
_coordx _point3;
int _k;
anywheresoftware.b4a.objects.collections.List _line1xvalues = null;
anywheresoftware.b4a.objects.collections.List _line2xvalues = null;
anywheresoftware.b4a.objects.collections.List _line1yvalues = null;
anywheresoftware.b4a.objects.collections.List _line2yvalues = null;
anywheresoftware.b4a.objects.collections.Map _cwmap = null;
anywheresoftware.b4a.objects.collections.Map _acwmap = null;
_coordx _pmax = null;
_coordx _pmin = null;
_coordx _corner = null;
anywheresoftware.b4a.objects.collections.Map _pmap = null;
float _ymax = 0f;
float _ymin = 0f;
_coordx _nextcorner = null;
int _ytemp = 0;
int _i = 0;
int step60;
int limit60;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_line1xvalues = new anywheresoftware.b4a.objects.collections.List();
_line2xvalues = new anywheresoftware.b4a.objects.collections.List();
_line1yvalues = new anywheresoftware.b4a.objects.collections.List();
_line2yvalues = new anywheresoftware.b4a.objects.collections.List();
_cwmap = new anywheresoftware.b4a.objects.collections.Map();
_acwmap = new anywheresoftware.b4a.objects.collections.Map();
_acwmap.Initialize();
// One direction runs straight from pmax to pmin and the other passes the middle corner, so one
// side list covers two edges.
_acwmap.Put((Object)(_point1),(Object)(_point2));
_acwmap.Put((Object)(_point2),(Object)(_point3));
_acwmap.Put((Object)(_point3),(Object)(_point1));
_cwmap.Initialize();
_cwmap.Put((Object)(_point1),(Object)(_point3));
_cwmap.Put((Object)(_point2),(Object)(_point1));
_cwmap.Put((Object)(_point3),(Object)(_point2));
_line1xvalues.Initialize();
_line2xvalues.Initialize();
_line1yvalues.Initialize();
_line2yvalues.Initialize();
_pmap = new anywheresoftware.b4a.objects.collections.Map();
_pmap.Initialize();
_pmap.Put((Object)(_point1.y),(Object)(_point1));
_pmap.Put((Object)(_point2.y),(Object)(_point2));
_pmap.Put((Object)(_point3.y),(Object)(_point3));
_ymax = (float) (anywheresoftware.b4a.keywords.Common.Max(_point1.y,anywheresoftware.b4a.keywords.Common.Max(_point2.y,_point3.y)));
_ymin = (float) (anywheresoftware.b4a.keywords.Common.Min(_point1.y,anywheresoftware.b4a.keywords.Common.Min(_point2.y,_point3.y)));
_pmax = (_coordx)(_pmap.Get(_ymax));
_pmin = (_coordx)(_pmap.Get(_ymin));
_corner = _pmax;
_line1xvalues.Add((Object)(_pmax.x));
_line1yvalues.Add((Object)(_pmax.y));
_line2xvalues.Add((Object)(_pmax.x));
_line2yvalues.Add((Object)(_pmax.y));
break;

case 1:
this.state = 4;
if (!_corner.equals(_pmin)) {
this.state = 3;
}
break;

case 3:
this.state = 1;
_nextcorner = (_coordx)(_cwmap.Get(_corner));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcline((int) (_corner.x),(int) (_corner.y),(int) (_nextcorner.x),(int) (_nextcorner.y),_line1xvalues,_line1yvalues));
this.state = 13;
return;

case 13:
this.state = 1;
_corner = (_coordx)(_cwmap.Get(_corner));
break;

case 4:
this.state = 5;
_corner = _pmax;
break;

case 5:
this.state = 8;
if (!_corner.equals(_pmin)) {
this.state = 7;
}
break;

case 7:
this.state = 5;
_nextcorner = (_coordx)(_acwmap.Get(_corner));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcline((int) (_corner.x),(int) (_corner.y),(int) (_nextcorner.x),(int) (_nextcorner.y),_line2xvalues,_line2yvalues));
this.state = 14;
return;

case 14:
this.state = 5;
_corner = (_coordx)(_acwmap.Get(_corner));
break;

case 8:
this.state = 9;
_line1xvalues.Add((Object)(_pmin.x));
_line1yvalues.Add((Object)(_pmin.y));
_line2xvalues.Add((Object)(_pmin.x));
_line2yvalues.Add((Object)(_pmin.y));
// Rows are filled from pmax.y upward, one per list entry.
_ytemp = (int) (_pmax.y);
break;

case 9:
this.state = 12;
step60 = 1;
limit60 = (int) (anywheresoftware.b4a.keywords.Common.Min(_line1xvalues.getSize(),_line2xvalues.getSize())-1);
_i = (int) (0) ;
this.state = 15;
break;

case 15:
this.state = 12;
if ((step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60)) this.state = 11;
break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step60)) ;
break;

case 11:
this.state = 16;
// The colour is read from boomcolor[k] when the line is drawn, and _lineintersect changes it only
// after both triangles are filled.
parent.mostCurrent._bmcgraph._drawline((float) (BA.ObjectToNumber(_line1xvalues.Get(_i))),(float) (_ytemp),(float) (BA.ObjectToNumber(_line2xvalues.Get(_i))),(float) (_ytemp),parent._boomcolor[_k],(int) (1));
_ytemp = (int) (_ytemp-1);
break;

case 12:
this.state = -1;
// The result 2 reaches the waiting _lineintersect.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(int)(2));
return;
            }
        }
    }
}
}
