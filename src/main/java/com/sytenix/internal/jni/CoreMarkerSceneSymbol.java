/*
 * Wraps a native marker scene symbol so Java code can read and set its anchor position, color,
 * width, height, depth, heading, pitch and roll. Each accessor passes the handle to a matching
 * static native method. Enums cross as int values, the color crosses as a handle, and the
 * remaining values cross unchanged as numbers.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MarkerSceneSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMarkerSceneSymbol extends CoreMarkerSymbol {

    private static native int nativeGetAnchorPosition(long handle);
    private static native long nativeGetColor(long handle);
    private static native double nativeGetDepth(long handle);
    /**
     * Heading, pitch and roll cross as float while width, height and depth cross as double, so a
     * caller holding doubles must narrow the angles.
     */
    private static native float nativeGetHeading(long handle);
    private static native double nativeGetHeight(long handle);
    private static native float nativeGetPitch(long handle);
    private static native float nativeGetRoll(long handle);
    private static native double nativeGetWidth(long handle);
    private static native void nativeSetAnchorPosition(long handle, int value);
    private static native void nativeSetColor(long handle, long value);
    private static native void nativeSetDepth(long handle, double value);
    private static native void nativeSetHeading(long handle, float value);
    private static native void nativeSetHeight(long handle, double value);
    private static native void nativeSetPitch(long handle, float value);
    private static native void nativeSetRoll(long handle, float value);
    private static native void nativeSetWidth(long handle, double value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMarkerSceneSymbol() {
        // Makes no native object: mHandle stays 0 until createCoreMarkerSceneSymbolFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMarkerSceneSymbol createCoreMarkerSceneSymbolFromHandle(long handle) {
        CoreMarkerSceneSymbol result = null;
        if (handle != 0) {
            result = new CoreMarkerSceneSymbol();
            if (result.mHandle != 0) {
                // If the constructor chain already set a handle, it is destroyed first so that
                // adopting the new one leaks nothing.
                CoreMarkerSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreSceneSymbolAnchorPosition getAnchorPosition() {
        // fromValue maps the native int back to the enum constant.
        return CoreSceneSymbolAnchorPosition.fromValue(nativeGetAnchorPosition(getHandle()));
    }

    public void setAnchorPosition(CoreSceneSymbolAnchorPosition value) {
        // A null position throws NullPointerException before the native call is made.
        nativeSetAnchorPosition(getHandle(), value.getValue());
    }

    public CoreColor getColor() {
        // Each call hands the native color handle to the CoreColor factory; no wrapper is cached
        // here.
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        // A null color is sent as handle 0.
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public double getDepth() {
        return nativeGetDepth(getHandle());
    }

    public void setDepth(double value) {
        nativeSetDepth(getHandle(), value);
    }

    public float getHeading() {
        return nativeGetHeading(getHandle());
    }

    public void setHeading(float value) {
        // The float is passed through without range checks; any limits are left to native code, as
        // for pitch and roll.
        nativeSetHeading(getHandle(), value);
    }

    public double getHeight() {
        return nativeGetHeight(getHandle());
    }

    public void setHeight(double value) {
        nativeSetHeight(getHandle(), value);
    }

    public float getPitch() {
        return nativeGetPitch(getHandle());
    }

    public void setPitch(float value) {
        nativeSetPitch(getHandle(), value);
    }

    public float getRoll() {
        return nativeGetRoll(getHandle());
    }

    public void setRoll(float value) {
        nativeSetRoll(getHandle(), value);
    }

    public double getWidth() {
        return nativeGetWidth(getHandle());
    }

    public void setWidth(double value) {
        nativeSetWidth(getHandle(), value);
    }
}
