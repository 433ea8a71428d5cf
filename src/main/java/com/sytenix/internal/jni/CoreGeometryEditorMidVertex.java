package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geometry editor mid vertex object reached through mHandle.
 * Disposal is inherited from CoreGeometryEditorElement.
 */
public class CoreGeometryEditorMidVertex extends CoreGeometryEditorElement {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetPartIndex(long handle);
    private static native long nativeGetPoint(long handle);
    private static native long nativeGetSegmentIndex(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryEditorMidVertex() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEditorMidVertex createCoreGeometryEditorMidVertexFromHandle(long handle) {
        CoreGeometryEditorMidVertex proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEditorMidVertex();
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

    public long getSegmentIndex() {
        return nativeGetSegmentIndex(getHandle());
    }
}
