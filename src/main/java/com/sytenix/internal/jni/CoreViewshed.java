/*
 * Reads and writes a native viewshed's angles, distances and frustum outline visibility by passing
 * the handle from CoreAnalysis to one static native call per property. The three colors are
 * static: their native calls take no handle, so a color is not tied to any one viewshed instance.
 * The color setters map null to handle 0, and the color getters wrap the returned handle in a new
 * CoreColor.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native viewshed object.
 * The base class owns the handle and releases it once.
 */
public class CoreViewshed extends CoreAnalysis {

    /**
     * Protected and empty, so the handle starts as CoreAnalysis leaves it; the factory below then
     * replaces it.
     */
    protected CoreViewshed() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreViewshed createCoreViewshedFromHandle(long handle) {
        CoreViewshed result = null;
        if (handle != 0) {
            result = new CoreViewshed();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreAnalysis.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreColor getFrustumOutlineColor() {
        // Each call makes a new CoreColor wrapper around the handle that native code returns.
        return CoreColor.createCoreColorFromHandle(nativeGetFrustumOutlineColor());
    }

    public static void setFrustumOutlineColor(CoreColor color) {
        // A null color is sent as handle 0.
        nativeSetFrustumOutlineColor(color != null ? color.getHandle() : 0);
    }

    public static CoreColor getObstructedColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetObstructedColor());
    }

    public static void setObstructedColor(CoreColor color) {
        nativeSetObstructedColor(color != null ? color.getHandle() : 0);
    }

    public static CoreColor getVisibleColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetVisibleColor());
    }

    public static void setVisibleColor(CoreColor color) {
        nativeSetVisibleColor(color != null ? color.getHandle() : 0);
    }

    public double getHorizontalAngle() {
        return nativeGetHorizontalAngle(getHandle());
    }

    /**
     * No range check happens here; the value reaches native code unchanged.
     */
    public void setHorizontalAngle(double value) {
        nativeSetHorizontalAngle(getHandle(), value);
    }

    /**
     * The value is read straight from native code with no caching, so each call sees the current
     * state.
     */
    public boolean getFrustumOutlineVisible() {
        return nativeGetFrustumOutlineVisible(getHandle());
    }

    public void setFrustumOutlineVisible(boolean value) {
        nativeSetFrustumOutlineVisible(getHandle(), value);
    }

    public double getMaxDistance() {
        return nativeGetMaxDistance(getHandle());
    }

    /**
     * Minimum and maximum distance are set separately, and nothing in Java keeps the minimum below
     * the maximum.
     */
    public void setMaxDistance(double value) {
        nativeSetMaxDistance(getHandle(), value);
    }

    public double getMinDistance() {
        return nativeGetMinDistance(getHandle());
    }

    public void setMinDistance(double value) {
        nativeSetMinDistance(getHandle(), value);
    }

    public double getVerticalAngle() {
        return nativeGetVerticalAngle(getHandle());
    }

    public void setVerticalAngle(double value) {
        nativeSetVerticalAngle(getHandle(), value);
    }

    /**
     * The color natives take no handle, which matches the static Java methods that call them.
     */
    private static native long nativeGetFrustumOutlineColor();

    private static native boolean nativeGetFrustumOutlineVisible(long handle);

    private static native double nativeGetHorizontalAngle(long handle);

    private static native double nativeGetMaxDistance(long handle);

    private static native double nativeGetMinDistance(long handle);

    private static native long nativeGetObstructedColor();

    private static native double nativeGetVerticalAngle(long handle);

    private static native long nativeGetVisibleColor();

    private static native void nativeSetFrustumOutlineColor(long color);

    private static native void nativeSetFrustumOutlineVisible(long handle, boolean value);

    /**
     * Setters take the viewshed handle first and the new value second.
     */
    private static native void nativeSetHorizontalAngle(long handle, double value);

    private static native void nativeSetMaxDistance(long handle, double value);

    private static native void nativeSetMinDistance(long handle, double value);

    private static native void nativeSetObstructedColor(long color);

    private static native void nativeSetVerticalAngle(long handle, double value);

    private static native void nativeSetVisibleColor(long color);
}
