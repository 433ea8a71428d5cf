package com.sytenix.internal.jni;


/**
 * Java wrapper that owns one native angular unit handle; 0 means no native object.
 */
public class CoreAngularUnit extends CoreUnit {

    private static native double nativeConvertFrom(long handle, long angularUnit, double value);
    private static native double nativeConvertTo(long handle, long angularUnit, double value);
    private static native long nativeCreate(int unitId);
    private static native double nativeFromRadians(long handle, double value);
    private static native int nativeGetAngularUnitId(long handle);
    private static native double nativeToRadians(long handle, double value);

    private CoreAngularUnit() {
    }

    public CoreAngularUnit(CoreAngularUnitId unitId) {
        mHandle = nativeCreate(unitId.getValue());
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAngularUnit createCoreAngularUnitFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreAngularUnit wrapper = new CoreAngularUnit();
        if (wrapper.mHandle != 0) {
            CoreUnit.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public double convertFrom(CoreAngularUnit angularUnit, double value) {
        return nativeConvertFrom(getHandle(), angularUnit != null ? angularUnit.getHandle() : 0L, value);
    }

    public double convertTo(CoreAngularUnit angularUnit, double value) {
        return nativeConvertTo(getHandle(), angularUnit != null ? angularUnit.getHandle() : 0L, value);
    }

    public double fromRadians(double value) {
        return nativeFromRadians(getHandle(), value);
    }

    public CoreAngularUnitId getAngularUnitId() {
        return CoreAngularUnitId.fromValue(nativeGetAngularUnitId(getHandle()));
    }

    public double toRadians(double value) {
        return nativeToRadians(getHandle(), value);
    }
}
