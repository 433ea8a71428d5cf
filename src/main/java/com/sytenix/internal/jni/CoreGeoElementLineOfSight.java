/*
 * Wraps a native line-of-sight analysis built from two elements, whose observer and target offsets
 * along X, Y and Z are read and written through paired native getters and setters keyed by
 * mHandle. A proxy either creates its native object in the public constructor or adopts an
 * existing handle through createCoreGeoElementLineOfSightFromHandle. This class declares no
 * destroy or disposal of its own, so both release paths rely on inherited code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geo element line of sight object reached through mHandle.
 * Disposal is inherited from CoreAnalysis.
 */
public class CoreGeoElementLineOfSight extends CoreLineOfSight {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithElementElement(long element, long element2);
    private static native long nativeGetObserverGeoElement(long handle);
    private static native double nativeGetObserverOffsetX(long handle);
    private static native double nativeGetObserverOffsetY(long handle);
    private static native double nativeGetObserverOffsetZ(long handle);
    private static native long nativeGetTargetGeoElement(long handle);
    private static native double nativeGetTargetOffsetX(long handle);
    private static native double nativeGetTargetOffsetY(long handle);
    private static native double nativeGetTargetOffsetZ(long handle);
    private static native void nativeSetObserverOffsetX(long handle, double value);
    private static native void nativeSetObserverOffsetY(long handle, double value);
    private static native void nativeSetObserverOffsetZ(long handle, double value);
    private static native void nativeSetTargetOffsetX(long handle, double value);
    private static native void nativeSetTargetOffsetY(long handle, double value);
    private static native void nativeSetTargetOffsetZ(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoElementLineOfSight() {
        super();
    }

    public CoreGeoElementLineOfSight(CoreElement element, CoreElement element2) {
        // Each null element is sent as handle 0, and the handle returned by native becomes this
        // proxy's mHandle.
        mHandle = nativeCreateWithElementElement(element != null ? element.getHandle() : 0, element2 != null ? element2.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoElementLineOfSight createCoreGeoElementLineOfSightFromHandle(long handle) {
        CoreGeoElementLineOfSight proxy = null;
        if (handle != 0) {
            // The protected constructor only calls super(), so whether the branch below finds a
            // handle depends on the superclass constructor.
            proxy = new CoreGeoElementLineOfSight();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                // Uses CoreAnalysis.nativeDestroy because this class declares no destroy method of
                // its own.
                CoreAnalysis.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        // Null only when handle was 0.
        return proxy;
    }

    public CoreElement getObserverGeoElement() {
        // Wraps the returned handle through CoreElement's factory on each call; no element proxy
        // is cached here.
        return CoreElement.createCoreElementFromHandle(nativeGetObserverGeoElement(getHandle()));
    }

    public double getObserverOffsetX() {
        // Each offset is a plain double passed straight to and from native; nothing on the Java
        // side clamps, converts or validates it.
        return nativeGetObserverOffsetX(getHandle());
    }

    public void setObserverOffsetX(double value) {
        nativeSetObserverOffsetX(getHandle(), value);
    }

    public double getObserverOffsetY() {
        return nativeGetObserverOffsetY(getHandle());
    }

    public void setObserverOffsetY(double value) {
        nativeSetObserverOffsetY(getHandle(), value);
    }

    public double getObserverOffsetZ() {
        return nativeGetObserverOffsetZ(getHandle());
    }

    public void setObserverOffsetZ(double value) {
        nativeSetObserverOffsetZ(getHandle(), value);
    }

    public CoreElement getTargetGeoElement() {
        // The target counterpart of getObserverGeoElement, wrapped the same way on each call.
        return CoreElement.createCoreElementFromHandle(nativeGetTargetGeoElement(getHandle()));
    }

    public double getTargetOffsetX() {
        // Target offsets follow the same unchecked double pass-through as the observer offsets.
        return nativeGetTargetOffsetX(getHandle());
    }

    public void setTargetOffsetX(double value) {
        nativeSetTargetOffsetX(getHandle(), value);
    }

    public double getTargetOffsetY() {
        return nativeGetTargetOffsetY(getHandle());
    }

    public void setTargetOffsetY(double value) {
        nativeSetTargetOffsetY(getHandle(), value);
    }

    public double getTargetOffsetZ() {
        return nativeGetTargetOffsetZ(getHandle());
    }

    public void setTargetOffsetZ(double value) {
        nativeSetTargetOffsetZ(getHandle(), value);
    }
}
