/*
 * Plain holder for one map marker: a latitude, a longitude and a text label, all public and set
 * directly.
 */
package com.jalsalin.lenovo.g_manager.mapmeet;

public class MarkerBean {

    public   double  lat;     //纬度
    public   double  lng;     //经度
    public   String  title;   //标注

}
