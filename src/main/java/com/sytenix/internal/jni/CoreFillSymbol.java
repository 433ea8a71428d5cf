package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native fill symbol object reached through mHandle.
 * Disposal is inherited from CoreSymbol.
 */
public class CoreFillSymbol extends CoreSymbol {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetColor(long handle);
    private static native long nativeGetOutline(long handle);
    private static native void nativeSetColor(long handle, long value);
    private static native void nativeSetOutline(long handle, long value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFillSymbol() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFillSymbol createCoreFillSymbolFromHandle(long handle) {
        CoreFillSymbol proxy = null;
        if (handle != 0) {
            proxy = new CoreFillSymbol();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreSymbol.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreColor getColor() {
        return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
    }

    public void setColor(CoreColor value) {
        nativeSetColor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreLineSymbol getOutline() {
        return CoreLineSymbol.createCoreLineSymbolFromHandle(nativeGetOutline(getHandle()));
    }

    public void setOutline(CoreLineSymbol value) {
        nativeSetOutline(getHandle(), value != null ? value.getHandle() : 0);
    }
}
