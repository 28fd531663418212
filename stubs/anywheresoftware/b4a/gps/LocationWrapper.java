// Stand-in for the B4A runtime's GPS library: LocationWrapper, one fix (android.location.Location).
package anywheresoftware.b4a.gps;

import android.location.Location;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Unlike B4A's Location, only latitude, longitude and bearing are exposed here.
 */
public class LocationWrapper extends AbsObjectWrapper<Location> {
    public void Initialize() {
        setObject(new Location(""));
    }

    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    public float getBearing() {
        return getObject().getBearing();
    }

    public boolean getBearingValid() {
        return getObject().hasBearing();
    }
}
