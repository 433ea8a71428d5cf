package com.sytenix.internal.jni;

/**
 * Java wrapper over one native distance composite scene symbol, reached through the handle of
 * CoreSymbol.
 */
public class CoreDistanceCompositeSceneSymbol extends CoreSymbol {

    private static native long nativeClone(long handle);
    private static native long nativeGetRanges(long handle);

    public CoreDistanceCompositeSceneSymbol() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDistanceCompositeSceneSymbol createCoreDistanceCompositeSceneSymbolFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDistanceCompositeSceneSymbol wrapper = new CoreDistanceCompositeSceneSymbol();
        if (wrapper.mHandle != 0) {
            CoreSymbol.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreDistanceCompositeSceneSymbol clone() {
        return CoreDistanceCompositeSceneSymbol.createCoreDistanceCompositeSceneSymbolFromHandle(nativeClone(getHandle()));
    }

    public CoreVector getRanges() {
        return CoreVector.createCoreVectorFromHandle(nativeGetRanges(getHandle()));
    }
}
