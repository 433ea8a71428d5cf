/*
 * Wraps a native viewshed analysis tied to an element, with heading, pitch and X, Y, Z offsets
 * read and written through paired native getters and setters keyed by mHandle. The public
 * constructor creates the native object from an element handle and six doubles.
 * createCoreGeoElementViewshedFromHandle adopts an existing handle instead. This class declares no
 * destroy, so release relies on inherited code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geo element viewshed object reached through mHandle.
 * Disposal is inherited from CoreAnalysis.
 */
public class CoreGeoElementViewshed extends CoreViewshed {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithElementHorizontalAngleVerticalAngleValueValueHeadingOffsetPitchOffset(long element, double horizontalAngle, double verticalAngle, double value, double value2, double headingOffset, double pitchOffset);
    private static native long nativeGetGeoElement(long handle);
    private static native double nativeGetHeadingOffset(long handle);
    private static native double nativeGetOffsetX(long handle);
    private static native double nativeGetOffsetY(long handle);
    private static native double nativeGetOffsetZ(long handle);
    private static native double nativeGetPitchOffset(long handle);
    private static native void nativeSetHeadingOffset(long handle, double value);
    private static native void nativeSetOffsetX(long handle, double value);
    private static native void nativeSetOffsetY(long handle, double value);
    private static native void nativeSetOffsetZ(long handle, double value);
    private static native void nativeSetPitchOffset(long handle, double value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeoElementViewshed() {
        super();
    }

    public CoreGeoElementViewshed(CoreElement element, double horizontalAngle, double verticalAngle, double value, double value2, double headingOffset, double pitchOffset) {
        // A null element is sent as handle 0; the six doubles, including value and value2, reach
        // native unchanged and in declaration order.
        mHandle = nativeCreateWithElementHorizontalAngleVerticalAngleValueValueHeadingOffsetPitchOffset(element != null ? element.getHandle() : 0, horizontalAngle, verticalAngle, value, value2, headingOffset, pitchOffset);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeoElementViewshed createCoreGeoElementViewshedFromHandle(long handle) {
        CoreGeoElementViewshed proxy = null;
        if (handle != 0) {
            // The protected constructor only calls super(), so any handle found below comes from
            // the superclass constructor.
            proxy = new CoreGeoElementViewshed();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                // Released through CoreAnalysis.nativeDestroy, since this class declares no
                // destroy method.
                CoreAnalysis.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        // Null only when handle was 0, so callers must check before use.
        return proxy;
    }

    public CoreElement getGeoElement() {
        // Wraps the returned handle through CoreElement's factory on each call rather than caching
        // a proxy.
        return CoreElement.createCoreElementFromHandle(nativeGetGeoElement(getHandle()));
    }

    public double getHeadingOffset() {
        // Heading offset is a plain double passed through unchanged, with no range check on the
        // Java side.
        return nativeGetHeadingOffset(getHandle());
    }

    public void setHeadingOffset(double value) {
        nativeSetHeadingOffset(getHandle(), value);
    }

    public double getOffsetX() {
        // X, Y and Z offsets are stored and read as raw doubles; this class neither scales nor
        // validates them.
        return nativeGetOffsetX(getHandle());
    }

    public void setOffsetX(double value) {
        nativeSetOffsetX(getHandle(), value);
    }

    public double getOffsetY() {
        return nativeGetOffsetY(getHandle());
    }

    public void setOffsetY(double value) {
        nativeSetOffsetY(getHandle(), value);
    }

    public double getOffsetZ() {
        return nativeGetOffsetZ(getHandle());
    }

    public void setOffsetZ(double value) {
        nativeSetOffsetZ(getHandle(), value);
    }

    public double getPitchOffset() {
        // Pitch offset follows the same unchecked pass-through as the heading offset.
        return nativeGetPitchOffset(getHandle());
    }

    public void setPitchOffset(double value) {
        nativeSetPitchOffset(getHandle(), value);
    }
}
