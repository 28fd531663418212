package b4a.bitmapdrawer2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service. It is created before main's first layout, owns the GPS, keeps the latest
 * fix in location2 and hands each fix on to main.
 */
public class starter extends Service {
    public static BA processBA;

    @Override
    public void onCreate() {
        super.onCreate();
        // processBA is created once per process.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "b4a.bitmapdrawer2", "b4a.bitmapdrawer2.starter");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        // main's first layout waits until the starter has been created.
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public static Class<?> getObject() {
        return starter.class;
    }
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.gps.LocationWrapper _location2 = null;
public static boolean _validgps = false;

public static String  _process_globals() throws Exception{
_gps1 = new anywheresoftware.b4a.gps.GPS();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_location2 = new anywheresoftware.b4a.gps.LocationWrapper();
_validgps = false;
return "";
}
public static String  _service_create() throws Exception{
_gps1.Initialize("GPS");
_location2.Initialize();
return "";
}
public static String  _startgps() throws Exception{
_gps1.Start(processBA,0,0);
return "";
}
public static String  _stopgps() throws Exception{
_gps1.Stop();
return "";
}
/**
 * Keeps the fix in location2, sets validGPS and hands the fix to main's LocationChanged, which
 * does nothing while main is paused.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
_location2 = _location1;
_validgps = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,main.getObject(),"LocationChanged",_location1);
return "";
}
}
