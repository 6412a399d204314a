/*
 * Wraps one Baidu LocationClient built from the given context and passes listeners and options
 * straight through to it, keeping no other state. The default option turns on address data, which
 * is what carries the district to listeners. Callers set an option and register listeners, then
 * call start.
 */
package com.ixsafen.dznews;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * 默认定位参数,需要地址信息(区县)
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // A new option on every call, so changing one returned object never alters another.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        client.start();
    }
}
