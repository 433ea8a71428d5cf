package com.sytenix.internal.jni;

/**
 * Java wrapper over one native dash geometric effect, reached through the handle of
 * CoreGeometricEffect.
 */
public class CoreDashGeometricEffect extends CoreGeometricEffect {

    private static native long nativeClone(long handle);
    private static native long nativeCreate(long dashTemplate);
    private static native long nativeGetDashTemplate(long handle);

    private CoreDashGeometricEffect() {
    }

    public CoreDashGeometricEffect(CoreVector dashTemplate) {
        mHandle = nativeCreate(dashTemplate != null ? dashTemplate.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDashGeometricEffect createCoreDashGeometricEffectFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDashGeometricEffect wrapper = new CoreDashGeometricEffect();
        if (wrapper.mHandle != 0) {
            CoreGeometricEffect.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreDashGeometricEffect clone() {
        return CoreDashGeometricEffect.createCoreDashGeometricEffectFromHandle(nativeClone(getHandle()));
    }

    public CoreVector getDashTemplate() {
        return CoreVector.createCoreVectorFromHandle(nativeGetDashTemplate(getHandle()));
    }
}
