// Stand-in for Baidu's location SDK (a device, not served): listens to Android's LocationManager
// and takes each fix's district from Android's Geocoder; with no address it reports 167.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        try {
            // Asks for every network fix with no interval or distance limit, unlike Baidu's
            // client, which with the default scan span of 0 locates only once.
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this::onFix, Looper.getMainLooper());
        } catch (SecurityException noPermission) {
            // no location permission, so no fix
        }
    }

    private void onFix(Location fix) {
        String district = null;
        if (option.isNeedAddress) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                district = found == null || found.isEmpty() ? null : found.get(0).getSubLocality();
            } catch (IOException e) {
                // no address
            }
        }
        BDLocation location = new BDLocation(option.isNeedAddress && district == null ? 167 : 161, district);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
