package com.sytenix.internal.jni;

/**
 * Java wrapper over one native stretch renderer object.
 * The base class owns the handle and releases it once.
 */
public class CoreStretchRenderer extends CoreBaseStretchRenderer {

    private CoreStretchRenderer() {
    }

    public CoreStretchRenderer(CoreStretchParameters parameters, CoreVector gammas, boolean estimateStatistics, CoreColorRamp colorRamp) {
        this.mHandle = nativeCreate(parameters != null ? parameters.getHandle() : 0, gammas != null ? gammas.getHandle() : 0, estimateStatistics, colorRamp != null ? colorRamp.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreStretchRenderer createCoreStretchRendererFromHandle(long handle) {
        CoreStretchRenderer result = null;
        if (handle != 0) {
            result = new CoreStretchRenderer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreBaseStretchRenderer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    private static native long nativeCreate(long parameters, long gammas, boolean estimateStatistics, long colorRamp);
}
