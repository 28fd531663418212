// Stand-in for the B4A runtime's RuntimePermissions: checks a permission and asks Android for it.
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * Granted already: activity_permissionresult(permission, True) is raised on ba through a post.
     * Else the current activity asks Android, and its onRequestPermissionsResult raises the event.
     */
    public void CheckAndRequest(BA ba, String permission) {
        if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permission, true});
        else
            ba.sharedProcessBA.activityBA.get().activity.requestPermissions(new String[] {permission}, 1);
    }
}
