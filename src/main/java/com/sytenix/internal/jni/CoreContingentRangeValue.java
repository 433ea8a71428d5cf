package com.sytenix.internal.jni;


/**
 * Java wrapper that owns one native contingent range value handle; 0 means no native object.
 */
public class CoreContingentRangeValue extends CoreContingentValue {

    private static native long nativeGetMaxValue(long handle);
    private static native long nativeGetMinValue(long handle);

    private CoreContingentRangeValue() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreContingentRangeValue createCoreContingentRangeValueFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreContingentRangeValue wrapper = new CoreContingentRangeValue();
        if (wrapper.mHandle != 0) {
            CoreContingentValue.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreElement getMaxValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
    }

    public CoreElement getMinValue() {
        return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
    }
}
