package com.sytenix.internal.jni;

/**
 * Java wrapper over one native scale display filter definition object.
 * The base class owns the handle and releases it once.
 */
public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition {

    private CoreScaleDisplayFilterDefinition() {
    }

    public CoreScaleDisplayFilterDefinition(CoreVector filters) {
        this.mHandle = nativeCreate(filters != null ? filters.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreScaleDisplayFilterDefinition createCoreScaleDisplayFilterDefinitionFromHandle(long handle) {
        CoreScaleDisplayFilterDefinition result = null;
        if (handle != 0) {
            result = new CoreScaleDisplayFilterDefinition();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreDisplayFilterDefinition.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getFilters() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFilters(getHandle()));
    }

    private static native long nativeCreate(long filters);

    private static native long nativeGetFilters(long handle);
}
