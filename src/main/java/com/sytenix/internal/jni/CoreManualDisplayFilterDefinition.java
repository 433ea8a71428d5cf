package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native ManualDisplayFilterDefinition handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreManualDisplayFilterDefinition extends CoreDisplayFilterDefinition {

    private static native long nativeCreate(long activeFilter, long availableFilters);
    private static native long nativeGetActiveFilter(long handle);
    private static native long nativeGetAvailableFilters(long handle);
    private static native void nativeSetActiveFilter(long handle, long displayFilter);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreManualDisplayFilterDefinition() {
        // Makes no native object: mHandle stays 0 until createCoreManualDisplayFilterDefinitionFromHandle installs one.
    }

    public CoreManualDisplayFilterDefinition(CoreDisplayFilter activeFilter, CoreVector availableFilters) {
        this.mHandle = nativeCreate(activeFilter != null ? activeFilter.getHandle() : 0L, availableFilters != null ? availableFilters.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreManualDisplayFilterDefinition createCoreManualDisplayFilterDefinitionFromHandle(long handle) {
        CoreManualDisplayFilterDefinition result = null;
        if (handle != 0) {
            result = new CoreManualDisplayFilterDefinition();
            if (result.mHandle != 0) {
                CoreDisplayFilterDefinition.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreDisplayFilter getActiveFilter() {
        return CoreDisplayFilter.createCoreDisplayFilterFromHandle(nativeGetActiveFilter(getHandle()));
    }

    public void setActiveFilter(CoreDisplayFilter displayFilter) {
        nativeSetActiveFilter(getHandle(), displayFilter != null ? displayFilter.getHandle() : 0L);
    }

    public CoreVector getAvailableFilters() {
        return CoreVector.createCoreVectorFromHandle(nativeGetAvailableFilters(getHandle()));
    }
}
