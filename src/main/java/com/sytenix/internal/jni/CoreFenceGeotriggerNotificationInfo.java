package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Java proxy over a native fence geotrigger notification info object reached through mHandle.
 * Disposal is inherited from CoreGeotriggerNotificationInfo.
 */
public class CoreFenceGeotriggerNotificationInfo extends CoreGeotriggerNotificationInfo {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeGetFenceGeoElement(long handle);
    private static native long nativeGetFenceGeometry(long handle);
    private static native byte[] nativeGetFenceId(long handle);
    private static native int nativeGetFenceNotificationType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFenceGeotriggerNotificationInfo() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFenceGeotriggerNotificationInfo createCoreFenceGeotriggerNotificationInfoFromHandle(long handle) {
        CoreFenceGeotriggerNotificationInfo proxy = null;
        if (handle != 0) {
            proxy = new CoreFenceGeotriggerNotificationInfo();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeotriggerNotificationInfo.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreFenceNotificationType getFenceNotificationType() {
        return CoreFenceNotificationType.fromValue(nativeGetFenceNotificationType(getHandle()));
    }

    public String getFenceId() {
        byte[] bytes = nativeGetFenceId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreGeometry getFenceGeometry() {
        return CoreGeometry.createFromHandle(nativeGetFenceGeometry(getHandle()));
    }

    public CoreElement getFenceGeoElement() {
        return CoreElement.createCoreElementFromHandle(nativeGetFenceGeoElement(getHandle()));
    }
}
