package com.sytenix.internal.jni;

/**
 * Java wrapper over one native contingent null value, reached through the handle of
 * CoreContingentValue.
 */
public class CoreContingentNullValue extends CoreContingentValue {


    private CoreContingentNullValue() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreContingentNullValue createCoreContingentNullValueFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreContingentNullValue wrapper = new CoreContingentNullValue();
        if (wrapper.mHandle != 0) {
            CoreContingentValue.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }
}
