// Stand-in for the B4A runtime's GPS library: GPS, the GPS provider of Android's LocationManager.
// Each fix raises <EventName>_LocationChanged(Location1 As Location).
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class GPS {
    private String eventName;
    private LocationManager manager;
    private LocationListener listener;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        manager = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void Start(final BA ba, long minimumTime, float minimumDistance) {
        Stop();
        // Only LocationChanged is raised in this stub, while B4A's GPS also raises UserEnabled,
        // GpsStatus and NMEA events.
        listener = new LocationListener() {
            public void onLocationChanged(Location location) {
                ba.raiseEvent(GPS.this, eventName + "_locationchanged",
                        AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), location));
            }
        };
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener,
                Looper.getMainLooper());
    }

    public void Stop() {
        if (listener != null)
            manager.removeUpdates(listener);
        listener = null;
    }

    public boolean getGPSEnabled() {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
}
