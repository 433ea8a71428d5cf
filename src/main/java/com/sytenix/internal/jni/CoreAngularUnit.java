/*
 * Adds angle conversion to CoreUnit, working through the handle it inherits. The public
 * constructor creates a native unit from an id value, and the factory adopts an existing handle.
 * Conversions between units pass both handles to native code, and a null unit is sent as handle 0.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native angular unit, reached through the handle of CoreUnit.
 */
public class CoreAngularUnit extends CoreUnit {

    private static native double nativeConvertFrom(long handle, long fromUnit, double angle);
    private static native double nativeConvertTo(long handle, long toUnit, double angle);
    private static native long nativeCreate(int unitId);
    private static native double nativeFromRadians(long handle, double radians);
    private static native int nativeGetAngularUnitId(long handle);
    private static native double nativeToRadians(long handle, double angle);

    /**
     * Used only by the factory, which sets the handle itself.
     */
    private CoreAngularUnit() {
    }

    public CoreAngularUnit(CoreAngularUnitId unitId) {
        // unitId must not be null, because its value is read before the native call.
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
        // Anything the CoreUnit constructor may have created is destroyed through CoreUnit's
        // native destroy before the handle is replaced.
        if (wrapper.mHandle != 0) {
            CoreUnit.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public double convertFrom(CoreAngularUnit fromUnit, double angle) {
        // A null fromUnit is passed as handle 0, and native code decides the result.
        return nativeConvertFrom(getHandle(), fromUnit != null ? fromUnit.getHandle() : 0L, angle);
    }

    public double convertTo(CoreAngularUnit toUnit, double angle) {
        return nativeConvertTo(getHandle(), toUnit != null ? toUnit.getHandle() : 0L, angle);
    }

    public double fromRadians(double radians) {
        return nativeFromRadians(getHandle(), radians);
    }

    public CoreAngularUnitId getAngularUnitId() {
        // The integer from native code is mapped back to the enum through fromValue.
        return CoreAngularUnitId.fromValue(nativeGetAngularUnitId(getHandle()));
    }

    public double toRadians(double angle) {
        return nativeToRadians(getHandle(), angle);
    }
}
