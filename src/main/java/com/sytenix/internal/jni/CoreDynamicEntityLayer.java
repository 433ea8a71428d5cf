package com.sytenix.internal.jni;

/**
 * Java wrapper over one native dynamic entity layer, reached through the handle of CoreLayer.
 */
public class CoreDynamicEntityLayer extends CoreLayer {


    private CoreDynamicEntityLayer() {
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDynamicEntityLayer createCoreDynamicEntityLayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDynamicEntityLayer wrapper = new CoreDynamicEntityLayer();
        if (wrapper.mHandle != 0) {
            CoreLayer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }
}
