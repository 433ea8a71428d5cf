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
    private static native long nativeCreateWithValue(double value);
    private static native long nativeCreateWithValueGeoprocessingLinearUnits(double value, int geoprocessingLinearUnits);
    private static native long nativeCreateWithValueLinearUnit(double value, long linearUnit);
    private static native long nativeCreateWithValueLinearUnitId(double value, int linearUnitId);
    private static native double nativeGetDistance(long handle);
    private static native long nativeGetLinearUnit(long handle);
    private static native int nativeGetUnit(long handle);
    private static native void nativeSetDistance(long handle, double value);
    private static native void nativeSetUnit(long handle, int value);

    public CoreGeoprocessingLinearUnit() {
        mHandle = nativeCreate();
    }

    public CoreGeoprocessingLinearUnit(double value) {
        mHandle = nativeCreateWithValue(value);
    }

    public CoreGeoprocessingLinearUnit(double value, CoreGeoprocessingLinearUnits geoprocessingLinearUnits) {
        mHandle = nativeCreateWithValueGeoprocessingLinearUnits(value, geoprocessingLinearUnits.getValue());
    }

    public CoreGeoprocessingLinearUnit(double value, CoreLinearUnit linearUnit) {
        mHandle = nativeCreateWithValueLinearUnit(value, linearUnit != null ? linearUnit.getHandle() : 0);
    }

    public CoreGeoprocessingLinearUnit(double value, CoreLinearUnitId linearUnitId) {
        mHandle = nativeCreateWithValueLinearUnitId(value, linearUnitId.getValue());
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
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
    }

    public CoreGeoprocessingLinearUnits getUnit() {
        return CoreGeoprocessingLinearUnits.fromValue(nativeGetUnit(getHandle()));
    }

    public void setUnit(CoreGeoprocessingLinearUnits value) {
        nativeSetUnit(getHandle(), value.getValue());
    }
}
