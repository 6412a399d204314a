// Stand-in for Baidu's location SDK (a device, not served): gets each fix.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
