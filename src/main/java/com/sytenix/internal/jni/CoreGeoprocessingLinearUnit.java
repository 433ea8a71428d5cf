/*
 * Wraps a native linear unit parameter made of a distance and a unit, reached through the
 * inherited mHandle. Five constructors each pick a native factory by the form of unit given: none,
 * a CoreGeoprocessingLinearUnits value, a CoreLinearUnit object or a CoreLinearUnitId. Enum forms
 * cross to native code as the int from getValue, and the object form crosses as its handle.
 * Distance and unit are read and changed separately, through getters and setters that pass the
 * handle on each call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geoprocessing linear unit object reached through mHandle.
 * Disposal is inherited from CoreGeoprocessingParameter.
 */
public class CoreGeoprocessingLinearUnit extends CoreGeoprocessingParameter {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithDistance(double distance);
    private static native long nativeCreateWithDistanceGeoprocessingLinearUnits(double distance, int geoprocessingLinearUnits);
    private static native long nativeCreateWithDistanceLinearUnit(double distance, long linearUnit);
    private static native long nativeCreateWithDistanceLinearUnitID(double distance, int linearUnitID);
    private static native double nativeGetDistance(long handle);
    private static native long nativeGetLinearUnit(long handle);
    private static native int nativeGetUnit(long handle);
    private static native void nativeSetDistance(long handle, double value);
    private static native void nativeSetUnit(long handle, int value);

    public CoreGeoprocessingLinearUnit() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingLinearUnit(double distance) {
        mHandle = nativeCreateWithDistance(distance);
    }

    public CoreGeoprocessingLinearUnit(double distance, CoreGeoprocessingLinearUnits geoprocessingLinearUnits) {
        // geoprocessingLinearUnits must not be null, because getValue is called on it directly and
        // a null argument throws NullPointerException before any native call.
        mHandle = nativeCreateWithDistanceGeoprocessingLinearUnits(distance, geoprocessingLinearUnits.getValue());
    }

    public CoreGeoprocessingLinearUnit(double distance, CoreLinearUnit linearUnit) {
        // Unlike the enum overloads, this one accepts a null linearUnit and sends it as handle 0.
        mHandle = nativeCreateWithDistanceLinearUnit(distance, linearUnit != null ? linearUnit.getHandle() : 0);
    }

    public CoreGeoprocessingLinearUnit(double distance, CoreLinearUnitId linearUnitID) {
        mHandle = nativeCreateWithDistanceLinearUnitID(distance, linearUnitID.getValue());
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoprocessingLinearUnit createCoreGeoprocessingLinearUnitFromHandle(long handle) {
        CoreGeoprocessingLinearUnit proxy = null;
        if (handle != 0) {
            proxy = new CoreGeoprocessingLinearUnit();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeoprocessingParameter.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public double getDistance() {
        return nativeGetDistance(getHandle());
    }

    public void setDistance(double value) {
        nativeSetDistance(getHandle(), value);
    }

    public CoreLinearUnit getLinearUnit() {
        // Returns the unit as a CoreLinearUnit object built from a newly returned native handle,
        // while getUnit returns it as the geoprocessing enum value.
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
    }

    public CoreGeoprocessingLinearUnits getUnit() {
        return CoreGeoprocessingLinearUnits.fromValue(nativeGetUnit(getHandle()));
    }

    public void setUnit(CoreGeoprocessingLinearUnits value) {
        // value must not be null, for the same reason as in the enum constructor: getValue is
        // called on it directly.
        nativeSetUnit(getHandle(), value.getValue());
    }
}
