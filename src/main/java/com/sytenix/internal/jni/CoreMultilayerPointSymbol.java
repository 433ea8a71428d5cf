package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MultilayerPointSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMultilayerPointSymbol extends CoreMultilayerSymbol {

    private static native long nativeCreate(long symbolLayers, long referenceProperties);
    private static native float nativeGetAngle(long handle);
    private static native int nativeGetAngleAlignment(long handle);
    private static native float nativeGetSize(long handle);
    private static native void nativeSetAngle(long handle, float value);
    private static native void nativeSetAngleAlignment(long handle, int value);
    private static native void nativeSetSize(long handle, float value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMultilayerPointSymbol() {
        // Makes no native object: mHandle stays 0 until createCoreMultilayerPointSymbolFromHandle installs one.
    }

    public CoreMultilayerPointSymbol(CoreVector symbolLayers, CoreSymbolReferenceProperties referenceProperties) {
        this.mHandle = nativeCreate(symbolLayers != null ? symbolLayers.getHandle() : 0L, referenceProperties != null ? referenceProperties.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMultilayerPointSymbol createCoreMultilayerPointSymbolFromHandle(long handle) {
        CoreMultilayerPointSymbol result = null;
        if (handle != 0) {
            result = new CoreMultilayerPointSymbol();
            if (result.mHandle != 0) {
                CoreMultilayerSymbol.nativeDestroy(result.mHandle);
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

    public float getSize() {
        return nativeGetSize(getHandle());
    }

    public void setSize(float value) {
        nativeSetSize(getHandle(), value);
    }
}
