// Stand-in for the B4A runtime's BA: finds the "_" subs of a component by name and raises events
// on them, resumes resumable subs, and posts work to the main thread.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Activity activity;
    public final BALayout vg;
    public final String packageName;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
    private final HashMap<String, ResumableSub> waitingForEvent = new HashMap<String, ResumableSub>();

    /** What an activity's BA shares with its process BA. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean isActivityPaused;
    }

    /** A sub that can wait (Sleep, WaitFor) and is resumed later in the state it left. */
    public abstract static class ResumableSub {
        public int state;
        private boolean completed;
        private Object returnValue;
        private BA waiterBA;
        private ResumableSub waiter;
        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** The first return completes the sub and resumes the sub that waits for it. */
        public void complete(Object value) {
            if (completed)
                return;
            completed = true;
            returnValue = value;
            if (waiter != null)
                waiterBA.resumeLater(waiter, new Object[] {value}, 0);
        }

        public void setWaiter(BA ba, ResumableSub rs) {
            waiterBA = ba;
            waiter = rs;
            if (completed)
                ba.resumeLater(rs, new Object[] {returnValue}, 0);
        }
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        applicationContext = context.getApplicationContext();
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.packageName = packageName;
        this.processBA = processBA == null ? this : processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event, or resumes the resumable sub that waits for it. Dropped while the
     * activity is paused, unless allowed.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        event = event.toLowerCase(cul);
        if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        ResumableSub waiting = waitingForEvent.remove(event);
        if (waiting != null) {
            resumeLater(waiting, params, 0);
            return null;
        }
        Method m = htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** Resumes rs on the main thread after delay ms; while the activity is paused it waits. */
    public void resumeLater(final ResumableSub rs, final Object[] result, long delay) {
        handler.postDelayed(new Runnable() {
            public void run() {
                if (sharedProcessBA.isActivityPaused) {
                    handler.postDelayed(this, 100);
                    return;
                }
                try {
                    rs.resume(BA.this, result);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }, delay);
    }

    public void waitFor(String event, ResumableSub rs) {
        waitingForEvent.put(event.toLowerCase(cul), rs);
    }

    /** No hooks are registered here. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** Nothing here starts an activity for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** The process BA of a component (main or starter), null until that component is created. */
    public static BA processBAOf(Class<?> component) {
        try {
            return (BA) component.getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    /** The public fields of a type as "[name=value, ...]". */
    public static String TypeToString(Object o, boolean withClassName) {
        StringBuilder sb = new StringBuilder("[");
        try {
            for (Field f : o.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers()))
                    continue;
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append('=').append(f.get(o));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return sb.append(']').toString();
    }
}
