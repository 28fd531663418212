// Stand-in for the B4A runtime's keywords (Common): maths, colours, logs, toasts, starting
// activities, calling subs of other components, and the Sleep / WaitFor machinery of resumable subs.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;

    /** The handle of a resumable sub that another sub can WaitFor. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class DateTime {
        public static long getNow() {
            return System.currentTimeMillis();
        }
    }

    public static class Colors {
        public static final int Black = Color.BLACK, Blue = Color.BLUE, Cyan = Color.CYAN, Gray = Color.GRAY,
                Green = Color.GREEN, Magenta = Color.MAGENTA, Red = Color.RED, Yellow = Color.YELLOW;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double ASin(double value) {
        return Math.asin(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Sin(double radians) {
        return Math.sin(radians);
    }

    public static double Cos(double radians) {
        return Math.cos(radians);
    }

    public static double SinD(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double CosD(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    public static void LogImpl(String id, String message, int color) {
        BA.LogInfo(message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Starts the activity of an Intent from the current activity. */
    public static void StartActivity(BA ba, Object intent) {
        ba.sharedProcessBA.activityBA.get().activity.startActivity((Intent) intent);
    }

    /** Raises the sub on the component's process BA later, on the main thread. */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.processBAOf((Class<?>) component).raiseEvent(null, sub);
            }
        });
    }

    /** Calls the sub of another component now; nothing happens while that activity is paused. */
    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
        return BA.processBAOf((Class<?>) component).raiseEvent(null, sub, argument);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        ba.resumeLater(rs, null, milliseconds);
    }

    /**
     * Resumes rs when sender, a resumable sub, completes (with its return value), or, when sender
     * is null, when ba raises the event (with the event's parameters).
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        if (sender instanceof ResumableSubWrapper) {
            BA.ResumableSub awaited = ((ResumableSubWrapper) sender).getObject();
            awaited.setWaiter(ba, rs);
        } else
            ba.waitFor(event, rs);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        rs.complete(value);
    }
}
