package com.sytenix.internal.jni;

/**
 * Java wrapper over one native subtype sublayer object.
 * The base class owns the handle and releases it once.
 */
public class CoreSubtypeSublayer extends CoreArcGISSublayer {

    private CoreSubtypeSublayer() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSubtypeSublayer createCoreSubtypeSublayerFromHandle(long handle) {
        CoreSubtypeSublayer result = null;
        if (handle != 0) {
            result = new CoreSubtypeSublayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreArcGISSublayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getLabelDefinitions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLabelDefinitions(getHandle()));
    }

    public void setLabelsEnabled(boolean value) {
        nativeSetLabelsEnabled(getHandle(), value);
    }

    public void setMaxScale(double value) {
        nativeSetMaxScale(getHandle(), value);
    }

    public void setMinScale(double value) {
        nativeSetMinScale(getHandle(), value);
    }

    public void setOpacity(float value) {
        nativeSetOpacity(getHandle(), value);
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public void setRenderer(CoreRenderer value) {
        nativeSetRenderer(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreFeatureSubtype getSubtype() {
        return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetSubtype(getHandle()));
    }

    private static native long nativeGetLabelDefinitions(long handle);

    private static native long nativeGetRenderer(long handle);

    private static native long nativeGetSubtype(long handle);

    private static native void nativeSetLabelsEnabled(long handle, boolean value);

    private static native void nativeSetMaxScale(long handle, double value);

    private static native void nativeSetMinScale(long handle, double value);

    private static native void nativeSetOpacity(long handle, float value);

    private static native void nativeSetRenderer(long handle, long value);
}
