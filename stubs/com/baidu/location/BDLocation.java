// Stand-in for Baidu's location SDK (a device, not served): one fix and its district.
package com.baidu.location;

public class BDLocation {

    private final int locType;
    private final String district;

    BDLocation(int locType, String district) {
        this.locType = locType;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public String getDistrict() {
        return district;
    }
}
