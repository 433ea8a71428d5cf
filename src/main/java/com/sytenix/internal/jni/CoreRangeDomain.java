package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native RangeDomain handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRangeDomain extends CoreDomain {

    private static native long nativeGetMaxValue(long handle);
    private static native long nativeGetMinValue(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRangeDomain() {
        // Makes no native object: mHandle stays 0 until createCoreRangeDomainFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRangeDomain createCoreRangeDomainFromHandle(long handle) {
        CoreRangeDomain result = null;
        if (handle != 0) {
            result = new CoreRangeDomain();
            if (result.mHandle != 0) {
                CoreDomain.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreElement getMaxValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
    }

    public CoreElement getMinValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
    }
}
