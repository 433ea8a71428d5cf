package com.sytenix.internal.jni;


/**
 * Java wrapper that owns one native area unit handle; 0 means no native object.
 */
public class CoreAreaUnit extends CoreUnit {

    private static native double nativeConvertFrom(long handle, long areaUnit, double value);
    private static native double nativeConvertTo(long handle, long areaUnit, double value);
    private static native long nativeCreate(int unitId);
    private static native long nativeCreateWithLinearUnit(long linearUnit);
    private static native double nativeFromSquareMeters(long handle, double value);
    private static native int nativeGetAreaUnitId(long handle);
    private static native double nativeToSquareMeters(long handle, double value);

    private CoreAreaUnit() {
    }

    public CoreAreaUnit(CoreAreaUnitId unitId) {
        mHandle = nativeCreate(unitId.getValue());
    }

    public CoreAreaUnit(CoreLinearUnit linearUnit) {
        mHandle = nativeCreateWithLinearUnit(linearUnit != null ? linearUnit.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAreaUnit createCoreAreaUnitFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreAreaUnit wrapper = new CoreAreaUnit();
        if (wrapper.mHandle != 0) {
            CoreUnit.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public double convertFrom(CoreAreaUnit areaUnit, double value) {
        return nativeConvertFrom(getHandle(), areaUnit != null ? areaUnit.getHandle() : 0L, value);
    }

    public double convertTo(CoreAreaUnit areaUnit, double value) {
        return nativeConvertTo(getHandle(), areaUnit != null ? areaUnit.getHandle() : 0L, value);
    }

    public double fromSquareMeters(double value) {
        return nativeFromSquareMeters(getHandle(), value);
    }

    public CoreAreaUnitId getAreaUnitId() {
        return CoreAreaUnitId.fromValue(nativeGetAreaUnitId(getHandle()));
    }

    public double toSquareMeters(double value) {
        return nativeToSquareMeters(getHandle(), value);
    }
}
