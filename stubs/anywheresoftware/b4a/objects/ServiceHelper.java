// Stand-in for the B4A runtime's ServiceHelper: starts the starter service before an activity's
// first layout, and lets the layout go on once the starter has been created.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static Runnable waitingLayout;

        /** True when the starter exists; else it is started and whenReady posted once it is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable whenReady, boolean fromBackground) {
            Class<?> starter;
            try {
                starter = Class.forName(processBA.packageName + ".starter");
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            if (BA.processBAOf(starter) != null)
                return true;
            waitingLayout = whenReady;
            activity.startService(new Intent(activity, starter));
            return false;
        }

        /** Called by the starter at the end of its creation. */
        public static void runWaitForLayouts() {
            if (waitingLayout != null)
                BA.handler.post(waitingLayout);
            waitingLayout = null;
        }
    }
}
