package com.sytenix.internal.jni;

/**
 * Java wrapper over one native coded value domain description, reached through the handle of
 * CoreDomainDescription.
 */
public class CoreCodedValueDomainDescription extends CoreDomainDescription {

    private static native long nativeCreate(String name, int fieldType, long values);
    private static native long nativeGetValues(long handle);

    private CoreCodedValueDomainDescription() {
    }

    public CoreCodedValueDomainDescription(String name, CoreFieldType fieldType, CoreArray values) {
        mHandle = nativeCreate(name, fieldType.getValue(), values != null ? values.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCodedValueDomainDescription createCoreCodedValueDomainDescriptionFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreCodedValueDomainDescription wrapper = new CoreCodedValueDomainDescription();
        if (wrapper.mHandle != 0) {
            CoreDomainDescription.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreVector getValues() {
        return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
    }
}
