package com.sytenix.internal.jni;

/**
 * Java wrapper over one native base stretch renderer, reached through the handle of
 * CoreRasterRenderer.
 */
public class CoreBaseStretchRenderer extends CoreRasterRenderer {

    private static native boolean nativeGetEstimateStatistics(long handle);
    private static native long nativeGetGammas(long handle);
    private static native long nativeGetStretchParameters(long handle);

    protected CoreBaseStretchRenderer() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreBaseStretchRenderer createCoreBaseStretchRendererFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreBaseStretchRenderer wrapper = new CoreBaseStretchRenderer();
        if (wrapper.mHandle != 0) {
            CoreRasterRenderer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public boolean getEstimateStatistics() {
        return nativeGetEstimateStatistics(getHandle());
    }

    public CoreArray getGammas() {
        return CoreArray.createFromHandle(nativeGetGammas(getHandle()));
    }

    public CoreStretchParameters getStretchParameters() {
        return CoreStretchParameters.createCoreStretchParametersFromHandle(nativeGetStretchParameters(getHandle()));
    }
}
