package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml container object reached through mHandle.
 * Disposal is inherited from CoreKMLNode.
 */
public class CoreKMLContainer extends CoreKMLNode {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetChildNodes(long handle);
    private static native boolean nativeGetIsOpen(long handle);
    private static native boolean nativeGetIsPartiallyVisible(long handle);
    private static native int nativeGetListItemType(long handle);
    private static native void nativeSetIsOpen(long handle, boolean value);
    private static native void nativeSetListItemType(long handle, int value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLContainer() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLContainer createCoreKMLContainerFromHandle(long handle) {
        CoreKMLContainer proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLContainer();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreKMLContainer createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        return createCoreKMLContainerFromHandle(handle);
    }

    public CoreVector getChildNodes() {
        return CoreVector.createCoreVectorFromHandle(nativeGetChildNodes(getHandle()));
    }

    public CoreKMLListItemType getListItemType() {
        return CoreKMLListItemType.fromValue(nativeGetListItemType(getHandle()));
    }

    public void setListItemType(CoreKMLListItemType value) {
        nativeSetListItemType(getHandle(), value.getValue());
    }

    public boolean getIsOpen() {
        return nativeGetIsOpen(getHandle());
    }

    public void setIsOpen(boolean value) {
        nativeSetIsOpen(getHandle(), value);
    }

    public boolean getIsPartiallyVisible() {
        return nativeGetIsPartiallyVisible(getHandle());
    }
}
