/*
 * Contract for pages that commit their data and refresh their views.
 */
package com.jalsalin.lenovo.activity.fragment.callback;

public interface FragmentInterface {
    boolean commitData();

    void  refreshViews();

}
