package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geotrigger notification info object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeotriggerNotificationInfo implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetActions(long handle);
    private static native byte[] nativeGetFeedEntityId(long handle);
    private static native long nativeGetFeedLocation(long handle);
    private static native long nativeGetGeotriggerMonitor(long handle);
    private static native byte[] nativeGetMessage(long handle);
    private static native long nativeGetMessageProperties(long handle);
    private static native int nativeGetObjectType(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeotriggerNotificationInfo() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeotriggerNotificationInfo createCoreGeotriggerNotificationInfoFromHandle(long handle) {
        CoreGeotriggerNotificationInfo proxy = null;
        if (handle != 0) {
            proxy = new CoreGeotriggerNotificationInfo();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeotriggerNotificationInfo.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreGeotriggerNotificationInfo createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        switch (CoreGeotriggerNotificationInfoType.fromValue(nativeGetObjectType(handle))) {
            case FENCEGEOTRIGGERNOTIFICATIONINFO:
                return CoreFenceGeotriggerNotificationInfo.createCoreFenceGeotriggerNotificationInfoFromHandle(handle);
            default:
                return createCoreGeotriggerNotificationInfoFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreGeotriggerNotificationInfoType getObjectType() {
        return CoreGeotriggerNotificationInfoType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreGeotriggerMonitor getGeotriggerMonitor() {
        return CoreGeotriggerMonitor.createCoreGeotriggerMonitorFromHandle(nativeGetGeotriggerMonitor(getHandle()));
    }

    public CoreLocation getFeedLocation() {
        return CoreLocation.createFromHandle(nativeGetFeedLocation(getHandle()));
    }

    public CoreArray getActions() {
        return CoreArray.createCoreArrayFromHandle(nativeGetActions(getHandle()));
    }

    public String getFeedEntityId() {
        byte[] bytes = nativeGetFeedEntityId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getMessage() {
        byte[] bytes = nativeGetMessage(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreDictionary getMessageProperties() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetMessageProperties(getHandle()));
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeotriggerNotificationInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
