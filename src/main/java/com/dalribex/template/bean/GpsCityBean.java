package com.dalribex.template.bean;

/**
 * Reply of GpsModel (/city/gpsCity); nothing reads its contents.
 */
public class GpsCityBean {
}
