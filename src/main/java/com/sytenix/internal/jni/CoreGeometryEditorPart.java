package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geometry editor part object reached through mHandle.
 * Disposal is inherited from CoreGeometryEditorElement.
 */
public class CoreGeometryEditorPart extends CoreGeometryEditorElement {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetPart(long handle);
    private static native long nativeGetPartIndex(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryEditorPart() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryEditorPart createCoreGeometryEditorPartFromHandle(long handle) {
        CoreGeometryEditorPart proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryEditorPart();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryEditorElement.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreImmutablePart getPart() {
        return CoreImmutablePart.createCoreImmutablePartFromHandle(nativeGetPart(getHandle()));
    }

    public long getPartIndex() {
        return nativeGetPartIndex(getHandle());
    }
}
