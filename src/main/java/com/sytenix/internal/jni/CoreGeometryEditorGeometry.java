package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geometry editor geometry object reached through mHandle.
 * Disposal is inherited from CoreGeometryEditorElement.
 */
public class CoreGeometryEditorGeometry extends CoreGeometryEditorElement {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetGeometry(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryEditorGeometry() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEditorGeometry createCoreGeometryEditorGeometryFromHandle(long handle) {
        CoreGeometryEditorGeometry proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEditorGeometry();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEditorElement.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }
}
