/*
 * Contract through which a fragment reports a request code and bundle back.
 */
package com.jalsalin.lenovo.activity.fragment.callback;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface FragmentCallback {
    void onFragmentCallback(Fragment fragment,int requestCode, Bundle bundle);
}
