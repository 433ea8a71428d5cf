package com.sytenix.internal.jni;

/**
 * Java wrapper over one native scale range display filter object.
 * The base class owns the handle and releases it once.
 */
public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {

    private CoreScaleRangeDisplayFilter() {
    }

    public CoreScaleRangeDisplayFilter(String name, String whereClause, double minScale, double maxScale) {
        this.mHandle = nativeCreate(name, whereClause, minScale, maxScale);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreScaleRangeDisplayFilter createCoreScaleRangeDisplayFilterFromHandle(long handle) {
        CoreScaleRangeDisplayFilter result = null;
        if (handle != 0) {
            result = new CoreScaleRangeDisplayFilter();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreDisplayFilter.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public void setMaxScale(double maxScale) {
        nativeSetMaxScale(getHandle(), maxScale);
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMinScale(double minScale) {
        nativeSetMinScale(getHandle(), minScale);
    }

    private static native long nativeCreate(String name, String whereClause, double minScale, double maxScale);

    private static native double nativeGetMaxScale(long handle);

    private static native double nativeGetMinScale(long handle);

    private static native void nativeSetMaxScale(long handle, double maxScale);

    private static native void nativeSetMinScale(long handle, double minScale);
}
