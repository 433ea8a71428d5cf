/*
 * Converts area values through native, using the handle inherited from CoreUnit; this class adds
 * no state of its own. A unit is made from an area unit id or derived from a linear unit. Values
 * move between two unit objects directly, or to and from square meters.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native area unit, reached through the handle of CoreUnit.
 */
public class CoreAreaUnit extends CoreUnit {

    private static native double nativeConvertFrom(long handle, long fromUnit, double area);
    private static native double nativeConvertTo(long handle, long toUnit, double area);
    private static native long nativeCreate(int unitId);
    private static native long nativeCreateWithLinearUnit(long linearUnit);
    private static native double nativeFromSquareMeters(long handle, double area);
    private static native int nativeGetAreaUnitId(long handle);
    private static native double nativeToSquareMeters(long handle, double area);

    private CoreAreaUnit() {
    }

    public CoreAreaUnit(CoreAreaUnitId unitId) {
        // unitId is dereferenced for its value, so null throws NullPointerException before native
        // create.
        mHandle = nativeCreate(unitId.getValue());
    }

    public CoreAreaUnit(CoreLinearUnit linearUnit) {
        // A null linearUnit is sent to native as handle 0.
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
            // The handle belongs to the CoreUnit base, so its destroy method is used.
            CoreUnit.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public double convertFrom(CoreAreaUnit fromUnit, double area) {
        // This unit's handle goes first and the other unit's second, with null sent as 0; all the
        // arithmetic happens in native.
        return nativeConvertFrom(getHandle(), fromUnit != null ? fromUnit.getHandle() : 0L, area);
    }

    public double convertTo(CoreAreaUnit toUnit, double area) {
        return nativeConvertTo(getHandle(), toUnit != null ? toUnit.getHandle() : 0L, area);
    }

    public double fromSquareMeters(double area) {
        // Square meters serve as the fixed reference unit for this method and toSquareMeters.
        return nativeFromSquareMeters(getHandle(), area);
    }

    public CoreAreaUnitId getAreaUnitId() {
        // The native int is mapped back to the enum by CoreAreaUnitId.fromValue.
        return CoreAreaUnitId.fromValue(nativeGetAreaUnitId(getHandle()));
    }

    public double toSquareMeters(double area) {
        return nativeToSquareMeters(getHandle(), area);
    }
}
