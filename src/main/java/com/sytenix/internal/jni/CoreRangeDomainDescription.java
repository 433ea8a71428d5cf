package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native RangeDomainDescription handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRangeDomainDescription extends CoreDomainDescription {

    private static native long nativeCreate(String name, int fieldType, long minValue, long maxValue);
    private static native long nativeGetMaxValue(long handle);
    private static native long nativeGetMinValue(long handle);
    private static native void nativeSetMaxValue(long handle, long value);
    private static native void nativeSetMinValue(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRangeDomainDescription() {
        // Makes no native object: mHandle stays 0 until createCoreRangeDomainDescriptionFromHandle installs one.
    }

    public CoreRangeDomainDescription(String name, CoreFieldType fieldType, CoreElement minValue, CoreElement maxValue) {
        this.mHandle = nativeCreate(name, fieldType.getValue(), minValue != null ? minValue.getHandle() : 0L, maxValue != null ? maxValue.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRangeDomainDescription createCoreRangeDomainDescriptionFromHandle(long handle) {
        CoreRangeDomainDescription result = null;
        if (handle != 0) {
            result = new CoreRangeDomainDescription();
            if (result.mHandle != 0) {
                CoreDomainDescription.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreElement getMaxValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
    }

    public void setMaxValue(CoreElement value) {
        nativeSetMaxValue(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreElement getMinValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
    }

    public void setMinValue(CoreElement value) {
        nativeSetMinValue(getHandle(), value != null ? value.getHandle() : 0L);
    }
}
