package com.sytenix.internal.jni;

/**
 * Java wrapper over one native contingent any value, reached through the handle of
 * CoreContingentValue.
 */
public class CoreContingentAnyValue extends CoreContingentValue {


    private CoreContingentAnyValue() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreContingentAnyValue createCoreContingentAnyValueFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreContingentAnyValue wrapper = new CoreContingentAnyValue();
        if (wrapper.mHandle != 0) {
            CoreContingentValue.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }
}
