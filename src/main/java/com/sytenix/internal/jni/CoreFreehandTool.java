package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native freehand tool object reached through mHandle.
 * Disposal is inherited from CoreGeometryEditorTool.
 */
public class CoreFreehandTool extends CoreGeometryEditorTool {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreate();
    private static native long nativeGetConfiguration(long handle);
    private static native void nativeSetConfiguration(long handle, long value);

    public CoreFreehandTool() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFreehandTool createCoreFreehandToolFromHandle(long handle) {
        CoreFreehandTool proxy = null;
        if (handle != 0) {
            proxy = new CoreFreehandTool();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEditorTool.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreInteractionConfiguration getConfiguration() {
        return CoreInteractionConfiguration.createCoreInteractionConfigurationFromHandle(nativeGetConfiguration(getHandle()));
    }

    public void setConfiguration(CoreInteractionConfiguration value) {
        nativeSetConfiguration(getHandle(), value != null ? value.getHandle() : 0);
    }
}
