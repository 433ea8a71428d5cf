/*
 * Wraps a native task built from a CoreMap that loads, checks for updates and creates default sync
 * parameters, each returned at once as a CoreTask, and starts a sync as a CoreOfflineMapSyncJob
 * from CoreOfflineMapSyncParameters. Three callbacks (load status changed, done loading and
 * request required) each pair a weakly held listener with a native registration handle, and native
 * code calls back into the matching on-method of this object. Registrations need a live task
 * handle, and disposal removes all of them before it destroys the task handle itself.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OfflineMapSyncTask handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOfflineMapSyncTask implements Closeable, CoreLoadable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Held weakly, so the task never keeps a listener alive; a caller that drops its own reference
     * silently stops receiving status changes.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Registration handle returned by nativeSetLoadStatusChangedCallback; a nonzero value means a
     * native registration exists and must be destroyed together with the task handle.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCheckForUpdatesAsync(long handle);
    private static native long nativeCreate(long map);
    private static native long nativeCreateDefaultOfflineMapSyncParametersAsync(long handle);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetMap(long handle);
    private static native long nativeGetPortalItems(long handle);
    private static native long nativeGetUpdateCapabilities(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native long nativeSyncOfflineMap(long handle, long parameters);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOfflineMapSyncTask() {
        // Makes no native object: mHandle stays 0 until createCoreOfflineMapSyncTaskFromHandle installs one.
    }

    public CoreOfflineMapSyncTask(CoreMap map) {
        // A null map is sent to native creation as handle 0.
        this.mHandle = nativeCreate(map != null ? map.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOfflineMapSyncTask createCoreOfflineMapSyncTaskFromHandle(long handle) {
        CoreOfflineMapSyncTask result = null;
        if (handle != 0) {
            result = new CoreOfflineMapSyncTask();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Passes getHandle unchecked, so once the task is disposed this getter and the others send
     * handle 0 to native code.
     */
    public CoreMap getMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetMap(getHandle()));
    }

    public CoreArrayObservable getPortalItems() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPortalItems(getHandle()));
    }

    public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
        return CoreOfflineMapUpdateCapabilities.createCoreOfflineMapUpdateCapabilitiesFromHandle(nativeGetUpdateCapabilities(getHandle()));
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * Returns at once with a CoreTask that wraps the native operation, not with its result.
     */
    public CoreTask checkForUpdatesAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeCheckForUpdatesAsync(getHandle()));
    }

    public CoreTask createDefaultOfflineMapSyncParametersAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultOfflineMapSyncParametersAsync(getHandle()));
    }

    public CoreOfflineMapSyncJob syncOfflineMap(CoreOfflineMapSyncParameters parameters) {
        // Null parameters are sent as handle 0, and a native return of 0 gives a null job through
        // the job factory.
        return CoreOfflineMapSyncJob.createCoreOfflineMapSyncJobFromHandle(nativeSyncOfflineMap(getHandle(), parameters != null ? parameters.getHandle() : 0L));
    }

    public void load() {
        // load, retryLoad and cancelLoad only forward to native code; progress is reported through
        // the load status and done loading callbacks when they are set.
        nativeLoad(getHandle());
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    private void disposeLoadStatusChangedCallback() {
        long callbackHandle = this.mLoadStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Takes this.mHandle, so it must run while the task handle is still live; disposeInner
            // therefore calls it before nativeDestroy.
            nativeDestroyOfflineMapSyncTaskLoadStatusChangedCallback(this.mHandle, callbackHandle);
            // Clearing the handle and the listener together keeps a nonzero handle an exact marker
            // of an active registration, so a second call does nothing.
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // Registers this object, not the listener, as the native target, and native code calls
            // onLoadStatusChanged here. If the native setter returns 0, the disposer later skips
            // this registration.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLoadStatusChanged(int newStatusValue) {
        // The status is converted before the listener lookup, so it is built even when no listener
        // is alive.
        CoreLoadStatus newStatus = CoreLoadStatus.fromValue(newStatusValue);
        WeakReference<CoreLoadStatusChangedCallbackListener> listenerReference = this.mLoadStatusChangedCallbackListener;
        // A listener that was collected or never set reads as null here, and the event is dropped.
        CoreLoadStatusChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(newStatus);
        }
    }

    private void disposeDoneLoadingCallback() {
        long callbackHandle = this.mDoneLoadingCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOfflineMapSyncTaskDoneLoadingCallback(this.mHandle, callbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeDoneLoadingCallback();
        if (listener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onDoneLoading(long errorHandle) {
        // The error wrapper is built on every call: a live listener receives it, and otherwise it
        // is disposed just below so its native handle is freed.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        WeakReference<CoreDoneLoadingCallbackListener> listenerReference = this.mDoneLoadingCallbackListener;
        CoreDoneLoadingCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.doneLoading(error);
        } else {
            if (error != null) {
                error.dispose();
            }
        }
    }

    private void disposeRequestRequiredCallback() {
        long callbackHandle = this.mRequestRequiredCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOfflineMapSyncTaskRequestRequiredCallback(this.mHandle, callbackHandle);
            this.mRequestRequiredCallbackHandle = 0L;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onRequestRequired(long requestHandle) {
        // The request follows the same ownership rule as onDoneLoading: it goes to a live listener
        // or is disposed.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        WeakReference<CoreRequestRequiredCallbackListener> listenerReference = this.mRequestRequiredCallbackListener;
        CoreRequestRequiredCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.requestRequired(request);
        } else {
            if (request != null) {
                request.dispose();
            }
        }
    }

    /**
     * Each disposer checks its own handle, so callbacks that were never registered are skipped.
     */
    private void disposeCallbacks() {
        disposeLoadStatusChangedCallback();
        disposeDoneLoadingCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks are unregistered first because their destroy calls need the task handle
            // that nativeDestroy is about to free.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed so that getHandle and any later native call see 0 rather than the freed
            // handle.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception from disposal is printed, not rethrown, so the finally block still
            // reaches super.finalize.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapSyncTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
