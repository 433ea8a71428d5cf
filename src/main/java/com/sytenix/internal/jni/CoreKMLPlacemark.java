package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native kml placemark object reached through mHandle.
 * Disposal is inherited from CoreKMLNode.
 */
public class CoreKMLPlacemark extends CoreKMLNode {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithGeometry(long geometry);
    private static native long nativeGetAttributes(long handle);
    private static native long nativeGetGeometries(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native int nativeGetGraphicType(long handle);
    private static native void nativeSetGeometry(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLPlacemark() {
        super();
    }

    public CoreKMLPlacemark(CoreKMLGeometry geometry) {
        mHandle = nativeCreateWithGeometry(geometry != null ? geometry.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLPlacemark createCoreKMLPlacemarkFromHandle(long handle) {
        CoreKMLPlacemark proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLPlacemark();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public void setGeometry(CoreGeometry value) {
        nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLGraphicType getGraphicType() {
        return CoreKMLGraphicType.fromValue(nativeGetGraphicType(getHandle()));
    }

    public CoreVector getGeometries() {
        return CoreVector.createCoreVectorFromHandle(nativeGetGeometries(getHandle()));
    }
}
