package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geometry editor vertex object reached through mHandle.
 * Disposal is inherited from CoreGeometryEditorElement.
 */
public class CoreGeometryEditorVertex extends CoreGeometryEditorElement {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetPartIndex(long handle);
    private static native long nativeGetPoint(long handle);
    private static native long nativeGetVertexIndex(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryEditorVertex() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEditorVertex createCoreGeometryEditorVertexFromHandle(long handle) {
        CoreGeometryEditorVertex proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEditorVertex();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEditorElement.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getPartIndex() {
        return nativeGetPartIndex(getHandle());
    }

    public CorePoint getPoint() {
        return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle()));
    }

    public long getVertexIndex() {
        return nativeGetVertexIndex(getHandle());
    }
}
