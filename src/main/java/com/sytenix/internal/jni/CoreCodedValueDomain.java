package com.sytenix.internal.jni;

/**
 * Java wrapper over one native coded value domain, reached through the handle of CoreDomain.
 */
public class CoreCodedValueDomain extends CoreDomain {

    private static native long nativeGetCodedValues(long handle);

    private CoreCodedValueDomain() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCodedValueDomain createCoreCodedValueDomainFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreCodedValueDomain wrapper = new CoreCodedValueDomain();
        if (wrapper.mHandle != 0) {
            CoreDomain.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreArray getCodedValues() {
        return CoreArray.createFromHandle(nativeGetCodedValues(getHandle()));
    }
}
