package com.sytenix.internal.jni;

/**
 * Java wrapper over one native contingent coded value, reached through the handle of
 * CoreContingentValue.
 */
public class CoreContingentCodedValue extends CoreContingentValue {

    private static native long nativeGetCodedValue(long handle);

    private CoreContingentCodedValue() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreContingentCodedValue createCoreContingentCodedValueFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreContingentCodedValue wrapper = new CoreContingentCodedValue();
        if (wrapper.mHandle != 0) {
            CoreContingentValue.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreCodedValue getCodedValue() {
        return CoreCodedValue.createCoreCodedValueFromHandle(nativeGetCodedValue(getHandle()));
    }
}
