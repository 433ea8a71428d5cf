package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native LineSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLineSymbol extends CoreSymbol {

    private static native boolean nativeGetAntiAlias(long handle);
    private static native long nativeGetColor(long handle);
    private static native float nativeGetWidth(long handle);
    private static native void nativeSetAntiAlias(long handle, boolean value);
    private static native void nativeSetColor(long handle, long value);
    private static native void nativeSetWidth(long handle, float value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLineSymbol() {
        // Makes no native object: mHandle stays 0 until createCoreLineSymbolFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLineSymbol createCoreLineSymbolFromHandle(long handle) {
        CoreLineSymbol result = null;
        if (handle != 0) {
            result = new CoreLineSymbol();
            if (result.mHandle != 0) {
                CoreSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public boolean getAntiAlias() {
        return nativeGetAntiAlias(getHandle());
    }

    public void setAntiAlias(boolean value) {
        nativeSetAntiAlias(getHandle(), value);
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public float getWidth() {
        return nativeGetWidth(getHandle());
    }

    public void setWidth(float value) {
        nativeSetWidth(getHandle(), value);
    }
}
