package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native LocationLineOfSight handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLocationLineOfSight extends CoreLineOfSight {

    private static native long nativeCreate(long observerLocation, long targetLocation);
    private static native long nativeGetObserverLocation(long handle);
    private static native long nativeGetTargetLocation(long handle);
    private static native void nativeSetObserverLocation(long handle, long value);
    private static native void nativeSetTargetLocation(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocationLineOfSight() {
        // Makes no native object: mHandle stays 0 until createCoreLocationLineOfSightFromHandle installs one.
    }

    public CoreLocationLineOfSight(CorePoint observerLocation, CorePoint targetLocation) {
        this.mHandle = nativeCreate(observerLocation != null ? observerLocation.getHandle() : 0L, targetLocation != null ? targetLocation.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocationLineOfSight createCoreLocationLineOfSightFromHandle(long handle) {
        CoreLocationLineOfSight result = null;
        if (handle != 0) {
            result = new CoreLocationLineOfSight();
            if (result.mHandle != 0) {
                CoreLineOfSight.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CorePoint getObserverLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetObserverLocation(getHandle()));
    }

    public void setObserverLocation(CorePoint value) {
        nativeSetObserverLocation(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CorePoint getTargetLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetTargetLocation(getHandle()));
    }

    public void setTargetLocation(CorePoint value) {
        nativeSetTargetLocation(getHandle(), value != null ? value.getHandle() : 0L);
    }
}
