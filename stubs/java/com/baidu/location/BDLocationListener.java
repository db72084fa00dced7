// Stand-in for the Baidu location SDK: receives the reported location.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
