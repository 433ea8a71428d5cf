package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native LinearUnit handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLinearUnit extends CoreUnit {

    private static native double nativeConvertFrom(long handle, long fromUnit, double value);
    private static native double nativeConvertTo(long handle, long toUnit, double value);
    private static native long nativeCreateWithAreaUnit(long areaUnit);
    private static native long nativeCreateWithUnitId(int unitId);
    private static native double nativeFromMeters(long handle, double value);
    private static native int nativeGetLinearUnitId(long handle);
    private static native double nativeToMeters(long handle, double value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLinearUnit() {
        // Makes no native object: mHandle stays 0 until createCoreLinearUnitFromHandle installs one.
    }

    public CoreLinearUnit(CoreAreaUnit areaUnit) {
        this.mHandle = nativeCreateWithAreaUnit(areaUnit != null ? areaUnit.getHandle() : 0L);
    }

    public CoreLinearUnit(CoreLinearUnitId unitId) {
        this.mHandle = nativeCreateWithUnitId(unitId.getValue());
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLinearUnit createCoreLinearUnitFromHandle(long handle) {
        CoreLinearUnit result = null;
        if (handle != 0) {
            result = new CoreLinearUnit();
            if (result.mHandle != 0) {
                CoreUnit.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreLinearUnitId getLinearUnitId() {
        return CoreLinearUnitId.fromValue(nativeGetLinearUnitId(getHandle()));
    }

    public double convertFrom(CoreLinearUnit fromUnit, double value) {
        return nativeConvertFrom(getHandle(), fromUnit != null ? fromUnit.getHandle() : 0L, value);
    }

    public double convertTo(CoreLinearUnit toUnit, double value) {
        return nativeConvertTo(getHandle(), toUnit != null ? toUnit.getHandle() : 0L, value);
    }

    public double fromMeters(double value) {
        return nativeFromMeters(getHandle(), value);
    }

    public double toMeters(double value) {
        return nativeToMeters(getHandle(), value);
    }
}
