package com.sytenix.internal.jni;

/**
 * Java wrapper over one native vertex tool object.
 * The base class owns the handle and releases it once.
 */
public class CoreVertexTool extends CoreGeometryEditorTool {

    public CoreVertexTool() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreVertexTool createCoreVertexToolFromHandle(long handle) {
        CoreVertexTool result = null;
        if (handle != 0) {
            result = new CoreVertexTool();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreGeometryEditorTool.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreInteractionConfiguration getConfiguration() {
        return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
    }

    public void setConfiguration(CoreInteractionConfiguration value) {
        nativeSetConfiguration(getHandle(), value != null ? value.getHandle() : 0);
    }

    private static native long nativeCreate();

    private static native long nativeGetConfiguration(long handle);

    private static native void nativeSetConfiguration(long handle, long value);
}
