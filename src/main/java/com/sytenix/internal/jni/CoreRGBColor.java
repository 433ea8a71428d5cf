package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native RGBColor handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRGBColor extends CoreColor {

    private static native long nativeCreate(short red, short green, short blue, short alpha);
    private static native long nativeGetRgba(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRGBColor() {
        // Makes no native object: mHandle stays 0 until createCoreRGBColorFromHandle installs one.
    }

    public CoreRGBColor(short red, short green, short blue, short alpha) {
        this.mHandle = nativeCreate(red, green, blue, alpha);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRGBColor createCoreRGBColorFromHandle(long handle) {
        CoreRGBColor result = null;
        if (handle != 0) {
            result = new CoreRGBColor();
            if (result.mHandle != 0) {
                CoreColor.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public long getRgba() {
        return nativeGetRgba(getHandle());
    }
}
