package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native geographic transformation object reached through mHandle.
 * Disposal is inherited from CoreDatumTransformation.
 */
public class CoreGeographicTransformation extends CoreDatumTransformation {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithArray(long array);
    private static native long nativeCreateWithStep(long step);
    private static native long nativeGetSteps(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeographicTransformation() {
        super();
    }

    public CoreGeographicTransformation(CoreArray array) {
        mHandle = nativeCreateWithArray(array != null ? array.getHandle() : 0);
    }

    public CoreGeographicTransformation(CoreGeographicTransformationStep step) {
        mHandle = nativeCreateWithStep(step != null ? step.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeographicTransformation createCoreGeographicTransformationFromHandle(long handle) {
        CoreGeographicTransformation proxy = null;
        if (handle != 0) {
            proxy = new CoreGeographicTransformation();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreDatumTransformation.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreArray getSteps() {
        return CoreArray.createCoreArrayFromHandle(nativeGetSteps(getHandle()));
    }
}
