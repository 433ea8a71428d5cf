package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native MinMaxStretchParameters handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreMinMaxStretchParameters extends CoreStretchParameters {

    private static native long nativeCreate(long minValues, long maxValues);
    private static native long nativeGetMaxValues(long handle);
    private static native long nativeGetMinValues(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreMinMaxStretchParameters() {
        // Makes no native object: mHandle stays 0 until createCoreMinMaxStretchParametersFromHandle installs one.
    }

    public CoreMinMaxStretchParameters(CoreVector minValues, CoreVector maxValues) {
        this.mHandle = nativeCreate(minValues != null ? minValues.getHandle() : 0L, maxValues != null ? maxValues.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreMinMaxStretchParameters createCoreMinMaxStretchParametersFromHandle(long handle) {
        CoreMinMaxStretchParameters result = null;
        if (handle != 0) {
            result = new CoreMinMaxStretchParameters();
            if (result.mHandle != 0) {
                CoreStretchParameters.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getMinValues() {
        return CoreArray.createFromHandle(nativeGetMinValues(getHandle()));
    }

    public CoreArray getMaxValues() {
        return CoreArray.createFromHandle(nativeGetMaxValues(getHandle()));
    }
}
