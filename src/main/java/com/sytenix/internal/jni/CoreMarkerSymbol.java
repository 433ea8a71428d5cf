package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MarkerSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMarkerSymbol extends CoreSymbol {

    private static native float nativeGetAngle(long handle);
    private static native int nativeGetAngleAlignment(long handle);
    private static native float nativeGetLeaderOffsetX(long handle);
    private static native float nativeGetLeaderOffsetY(long handle);
    private static native float nativeGetOffsetX(long handle);
    private static native float nativeGetOffsetY(long handle);
    private static native void nativeSetAngle(long handle, float value);
    private static native void nativeSetAngleAlignment(long handle, int value);
    private static native void nativeSetLeaderOffsetX(long handle, float value);
    private static native void nativeSetLeaderOffsetY(long handle, float value);
    private static native void nativeSetOffsetX(long handle, float value);
    private static native void nativeSetOffsetY(long handle, float value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMarkerSymbol() {
        // Makes no native object: mHandle stays 0 until createCoreMarkerSymbolFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMarkerSymbol createCoreMarkerSymbolFromHandle(long handle) {
        CoreMarkerSymbol result = null;
        if (handle != 0) {
            result = new CoreMarkerSymbol();
            if (result.mHandle != 0) {
                CoreSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public float getAngle() {
        return nativeGetAngle(getHandle());
    }

    public void setAngle(float value) {
        nativeSetAngle(getHandle(), value);
    }

    public CoreSymbolAngleAlignment getAngleAlignment() {
        return CoreSymbolAngleAlignment.fromValue(nativeGetAngleAlignment(getHandle()));
    }

    public void setAngleAlignment(CoreSymbolAngleAlignment value) {
        nativeSetAngleAlignment(getHandle(), value.getValue());
    }

    public float getLeaderOffsetX() {
        return nativeGetLeaderOffsetX(getHandle());
    }

    public void setLeaderOffsetX(float value) {
        nativeSetLeaderOffsetX(getHandle(), value);
    }

    public float getLeaderOffsetY() {
        return nativeGetLeaderOffsetY(getHandle());
    }

    public void setLeaderOffsetY(float value) {
        nativeSetLeaderOffsetY(getHandle(), value);
    }

    public float getOffsetX() {
        return nativeGetOffsetX(getHandle());
    }

    public void setOffsetX(float value) {
        nativeSetOffsetX(getHandle(), value);
    }

    public float getOffsetY() {
        return nativeGetOffsetY(getHandle());
    }

    public void setOffsetY(float value) {
        nativeSetOffsetY(getHandle(), value);
    }
}
