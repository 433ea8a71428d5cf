package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geotrigger monitor object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeotriggerMonitor implements Closeable, CoreInstanceId {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    private WeakReference<CoreGeotriggerMonitorNotificationCallbackListener> mGeotriggerNotificationEventCallbackListener;
    private long mGeotriggerNotificationEventCallbackHandle;
    private WeakReference<CoreWarningChangedCallbackListener> mWarningChangedCallbackListener;
    private long mWarningChangedCallbackHandle;
    private WeakReference<CoreGeotriggerMonitorStatusChangedCallbackListener> mStatusChangedCallbackListener;
    private long mStatusChangedCallbackHandle;
    private volatile Long mInstanceId;

    private static native long nativeCreateWithGeotrigger(long geotrigger);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyGeotriggerMonitorGeotriggerNotificationEventCallback(long handle, long callbackHandle);
    private static native long nativeSetGeotriggerNotificationEventCallback(long handle, Object callbackTarget);
    private static native void nativeDestroyGeotriggerMonitorWarningChangedCallback(long handle, long callbackHandle);
    private static native long nativeSetWarningChangedCallback(long handle, Object callbackTarget);
    private static native void nativeDestroyGeotriggerMonitorStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeSetStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeGetGeotrigger(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native int nativeGetStatus(long handle);
    private static native long nativeGetWarning(long handle);
    private static native long nativeStartAsync(long handle);
    private static native void nativeStop(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeotriggerMonitor() {
    }

    public CoreGeotriggerMonitor(CoreGeotrigger geotrigger) {
        mHandle = nativeCreateWithGeotrigger(geotrigger != null ? geotrigger.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeotriggerMonitor createCoreGeotriggerMonitorFromHandle(long handle) {
        CoreGeotriggerMonitor proxy = null;
        if (handle != 0) {
            proxy = new CoreGeotriggerMonitor();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeotriggerMonitor.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreGeotrigger getGeotrigger() {
        return CoreGeotrigger.createFromHandle(nativeGetGeotrigger(getHandle()));
    }

    public CoreGeotriggerMonitorStatus getStatus() {
        return CoreGeotriggerMonitorStatus.fromValue(nativeGetStatus(getHandle()));
    }

    public CoreError getWarning() {
        return CoreError.createCoreErrorFromHandle(nativeGetWarning(getHandle()));
    }

    public CoreTask startAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
    }

    public void stop() {
        nativeStop(getHandle());
    }

    public void setStatusChangedCallback(CoreGeotriggerMonitorStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeStatusChangedCallback();
        if (listener != null) {
            mStatusChangedCallbackListener = new WeakReference<>(listener);
            mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeStatusChangedCallback() {
        if (mStatusChangedCallbackHandle != 0) {
            nativeDestroyGeotriggerMonitorStatusChangedCallback(mHandle, mStatusChangedCallbackHandle);
            mStatusChangedCallbackHandle = 0L;
            mStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onStatusChanged(int value) {
        CoreGeotriggerMonitorStatus converted = CoreGeotriggerMonitorStatus.fromValue(value);
        CoreGeotriggerMonitorStatusChangedCallbackListener listener = mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.geotriggerMonitorStatusChanged(converted);
        }
    }

    public void setWarningChangedCallback(CoreWarningChangedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeWarningChangedCallback();
        if (listener != null) {
            mWarningChangedCallbackListener = new WeakReference<>(listener);
            mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(mHandle, this);
        }
    }

    private void disposeWarningChangedCallback() {
        if (mWarningChangedCallbackHandle != 0) {
            nativeDestroyGeotriggerMonitorWarningChangedCallback(mHandle, mWarningChangedCallbackHandle);
            mWarningChangedCallbackHandle = 0L;
            mWarningChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onWarningChanged(long valueHandle) {
        CoreError converted = CoreError.createCoreErrorFromHandle(valueHandle);
        CoreWarningChangedCallbackListener listener = mWarningChangedCallbackListener != null ? mWarningChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.warningChanged(converted);
        } else if (converted != null) {
            converted.dispose();
        }
    }

    public void setGeotriggerNotificationEventCallback(CoreGeotriggerMonitorNotificationCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeGeotriggerNotificationEventCallback();
        if (listener != null) {
            mGeotriggerNotificationEventCallbackListener = new WeakReference<>(listener);
            mGeotriggerNotificationEventCallbackHandle = nativeSetGeotriggerNotificationEventCallback(mHandle, this);
        }
    }

    private void disposeGeotriggerNotificationEventCallback() {
        if (mGeotriggerNotificationEventCallbackHandle != 0) {
            nativeDestroyGeotriggerMonitorGeotriggerNotificationEventCallback(mHandle, mGeotriggerNotificationEventCallbackHandle);
            mGeotriggerNotificationEventCallbackHandle = 0L;
            mGeotriggerNotificationEventCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onGeotriggerNotificationEvent(long valueHandle) {
        CoreGeotriggerNotificationInfo converted = CoreGeotriggerNotificationInfo.createCoreGeotriggerNotificationInfoFromHandle(valueHandle);
        CoreGeotriggerMonitorNotificationCallbackListener listener = mGeotriggerNotificationEventCallbackListener != null ? mGeotriggerNotificationEventCallbackListener.get() : null;
        if (listener != null) {
            listener.geotriggerMonitorNotification(converted);
        } else if (converted != null) {
            converted.dispose();
        }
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
            disposeGeotriggerNotificationEventCallback();
            disposeWarningChangedCallback();
            disposeStatusChangedCallback();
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
            System.err.println("Error - exception thrown in finalizer of CoreGeotriggerMonitor.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
