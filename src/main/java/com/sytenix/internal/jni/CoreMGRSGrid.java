package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MGRSGrid handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMGRSGrid extends CoreGrid {

    private static native long nativeCreate();
    private static native int nativeGetLabelUnit(long handle);
    private static native void nativeSetLabelUnit(long handle, int value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMGRSGrid() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMGRSGrid createCoreMGRSGridFromHandle(long handle) {
        CoreMGRSGrid result = null;
        if (handle != 0) {
            result = new CoreMGRSGrid();
            if (result.mHandle != 0) {
                CoreGrid.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreMGRSGridLabelUnit getLabelUnit() {
        return CoreMGRSGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
    }

    public void setLabelUnit(CoreMGRSGridLabelUnit value) {
        nativeSetLabelUnit(getHandle(), value.getValue());
    }
}
