package com.sytenix.internal.jni;

/**
 * Java wrapper over one native USNG grid object.
 * The base class owns the handle and releases it once.
 */
public class CoreUSNGGrid extends CoreGrid {

    public CoreUSNGGrid() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUSNGGrid createCoreUSNGGridFromHandle(long handle) {
        CoreUSNGGrid result = null;
        if (handle != 0) {
            result = new CoreUSNGGrid();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreGrid.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUSNGGridLabelUnit getLabelUnit() {
        return CoreUSNGGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
    }

    public void setLabelUnit(CoreUSNGGridLabelUnit usngGridLabelUnit) {
        nativeSetLabelUnit(getHandle(), usngGridLabelUnit.getValue());
    }

    private static native long nativeCreate();

    private static native int nativeGetLabelUnit(long handle);

    private static native void nativeSetLabelUnit(long handle, int usngGridLabelUnit);
}
