package com.sytenix.internal.jni;

/**
 * Java wrapper over one native contingent range value, reached through the handle of
 * CoreContingentValue.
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
