/*
 * Wraps a native task built from either a CoreMap or a CorePortalItem. After loading, it produces
 * default parameters, parameter overrides, offline capabilities and preplanned map areas, each
 * returned at once as a CoreTask. It also starts generate and preplanned-download jobs, each
 * taking a download directory path. Four callbacks (ensure online map has request handler, load
 * status changed, done loading and request required) share one pattern: a weakly held listener
 * plus a native registration handle, with native code calling the matching on-method of this
 * object. Disposal unregisters every callback before it destroys the task's own handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OfflineMapTask handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOfflineMapTask implements Closeable, CoreLoadable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native task handle, set by a public constructor or adopted by the factory, read by every
     * native call and zeroed on disposal.
     */
    protected long mHandle;
    /**
     * Weak, so this task never keeps the listener alive; once it is collected,
     * onEnsureOnlineMapHasRequestHandler does nothing.
     */
    private WeakReference<CoreEnsureOnlineMapHasRequestHandlerCallbackListener> mEnsureOnlineMapHasRequestHandlerCallbackListener;
    /**
     * Nonzero only while a native registration exists; the disposer uses it both as that flag and
     * as the id it unregisters.
     */
    private long mEnsureOnlineMapHasRequestHandlerCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(long handle, long preplannedMapArea);
    private static native long nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(long handle, long areaOfInterest, double minScale, double maxScale);
    private static native long nativeCreateGenerateOfflineMapParameterOverridesAsync(long handle, long parameters);
    private static native long nativeCreateWithOnlineMap(long onlineMap);
    private static native long nativeCreateWithPortalItem(long portalItem);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyOfflineMapTaskDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOfflineMapTaskLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOfflineMapTaskRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeDownloadPreplannedOfflineMapWithParameters(long handle, long parameters, String downloadDirectoryPath);
    private static native long nativeGenerateOfflineMap(long handle, long parameters, String downloadDirectoryPath);
    private static native long nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(long handle, long parameters, String downloadDirectoryPath, long overrides);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetOfflineMapCapabilitiesAsync(long handle, long parameters);
    private static native long nativeGetOnlineMap(long handle);
    private static native long nativeGetPortalItem(long handle);
    private static native long nativeGetPreplannedMapAreasAsync(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetEnsureOnlineMapHasRequestHandlerCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOfflineMapTask() {
        // Makes no native object: mHandle stays 0 until createCoreOfflineMapTaskFromHandle installs one.
    }

    public CoreOfflineMapTask(CoreMap onlineMap) {
        // A null map is sent as handle 0; the two constructors differ only in which native factory
        // builds the task.
        this.mHandle = nativeCreateWithOnlineMap(onlineMap != null ? onlineMap.getHandle() : 0L);
    }

    public CoreOfflineMapTask(CorePortalItem portalItem) {
        this.mHandle = nativeCreateWithPortalItem(portalItem != null ? portalItem.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOfflineMapTask createCoreOfflineMapTaskFromHandle(long handle) {
        CoreOfflineMapTask result = null;
        if (handle != 0) {
            result = new CoreOfflineMapTask();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Reads the current status from native code on each call; nothing is cached on the Java side.
     */
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreError getLoadError() {
        // Each call builds a new CoreError wrapper from the handle that native code reports.
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreTask createDefaultDownloadPreplannedOfflineMapParametersAsync(CorePreplannedMapArea preplannedMapArea) {
        // A null area is passed as handle 0, and the parameters arrive later through the returned
        // CoreTask, not from this call.
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(getHandle(), preplannedMapArea != null ? preplannedMapArea.getHandle() : 0L));
    }

    public CoreTask createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(CoreGeometry areaOfInterest, double minScale, double maxScale) {
        // minScale and maxScale reach native code unchanged, with no range or order check here.
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(getHandle(), areaOfInterest != null ? areaOfInterest.getHandle() : 0L, minScale, maxScale));
    }

    public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMapWithParameters(CoreDownloadPreplannedOfflineMapParameters parameters, String downloadDirectoryPath) {
        // Returns a job wrapper at once, and the download runs as that job; downloadDirectoryPath
        // is passed exactly as given, null included.
        return CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(nativeDownloadPreplannedOfflineMapWithParameters(getHandle(), parameters != null ? parameters.getHandle() : 0L, downloadDirectoryPath));
    }

    public CoreGenerateOfflineMapJob generateOfflineMap(CoreGenerateOfflineMapParameters parameters, String downloadDirectoryPath) {
        // Matches the overload below without overrides, and both build their job through
        // createCoreGenerateOfflineMapJobFromHandle.
        return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(nativeGenerateOfflineMap(getHandle(), parameters != null ? parameters.getHandle() : 0L, downloadDirectoryPath));
    }

    public CoreGenerateOfflineMapJob generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(CoreGenerateOfflineMapParameters parameters, String downloadDirectoryPath, CoreGenerateOfflineMapParameterOverrides overrides) {
        // parameters and overrides each map null to handle 0 on their own.
        return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(getHandle(), parameters != null ? parameters.getHandle() : 0L, downloadDirectoryPath, overrides != null ? overrides.getHandle() : 0L));
    }

    public CoreTask createGenerateOfflineMapParameterOverridesAsync(CoreGenerateOfflineMapParameters parameters) {
        // Null parameters become handle 0, as in the other calls that take parameters.
        return CoreTask.createCoreTaskFromHandle(nativeCreateGenerateOfflineMapParameterOverridesAsync(getHandle(), parameters != null ? parameters.getHandle() : 0L));
    }

    public CoreTask getOfflineMapCapabilitiesAsync(CoreGenerateOfflineMapParameters parameters) {
        // Capabilities for the given parameters come back through the CoreTask, not from this
        // call.
        return CoreTask.createCoreTaskFromHandle(nativeGetOfflineMapCapabilitiesAsync(getHandle(), parameters != null ? parameters.getHandle() : 0L));
    }

    public CoreMap getOnlineMap() {
        // Passes the handle unchecked, so after dispose this getter sends 0 to native code.
        return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
    }

    public CorePortalItem getPortalItem() {
        return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
    }

    public CoreTask getPreplannedMapAreasAsync() {
        // The areas are fetched asynchronously, and the CoreTask is returned before they are
        // known.
        return CoreTask.createCoreTaskFromHandle(nativeGetPreplannedMapAreasAsync(getHandle()));
    }

    public void load() {
        // load, retryLoad and cancelLoad only forward to native code; outcomes arrive through the
        // load status and done loading callbacks when they are set.
        nativeLoad(getHandle());
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    private void disposeEnsureOnlineMapHasRequestHandlerCallback() {
        long callbackHandle = this.mEnsureOnlineMapHasRequestHandlerCallbackHandle;
        if (callbackHandle != 0) {
            // Needs a live mHandle, which is why disposeCallbacks runs before nativeDestroy in
            // disposeInner.
            nativeDestroyOfflineMapTaskEnsureOnlineMapHasRequestHandlerCallback(this.mHandle, callbackHandle);
            // Zeroing the handle and dropping the listener together makes a repeated call a no-op.
            this.mEnsureOnlineMapHasRequestHandlerCallbackHandle = 0L;
            this.mEnsureOnlineMapHasRequestHandlerCallbackListener = null;
        }
    }

    public void setEnsureOnlineMapHasRequestHandlerCallback(CoreEnsureOnlineMapHasRequestHandlerCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeEnsureOnlineMapHasRequestHandlerCallback();
        if (listener != null) {
            this.mEnsureOnlineMapHasRequestHandlerCallbackListener = new WeakReference<>(listener);
            // Registers this task, not the listener, as the native target; native code then calls
            // onEnsureOnlineMapHasRequestHandler, which looks up the weak listener.
            this.mEnsureOnlineMapHasRequestHandlerCallbackHandle = nativeSetEnsureOnlineMapHasRequestHandlerCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onEnsureOnlineMapHasRequestHandler() {
        // Reads the field once into a local, so a concurrent setter cannot swap the reference
        // between the null check and the get.
        WeakReference<CoreEnsureOnlineMapHasRequestHandlerCallbackListener> listenerReference = this.mEnsureOnlineMapHasRequestHandlerCallbackListener;
        CoreEnsureOnlineMapHasRequestHandlerCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // No argument comes from native code here, so nothing needs disposing when the
            // listener is gone.
            listener.ensureOnlineMapHasRequestHandler();
        }
    }

    private void disposeLoadStatusChangedCallback() {
        long callbackHandle = this.mLoadStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOfflineMapTaskLoadStatusChangedCallback(this.mHandle, callbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // Replacing a listener always costs one native unregister and one register, even when
            // the same listener is passed again.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLoadStatusChanged(int newStatusValue) {
        CoreLoadStatus newStatus = CoreLoadStatus.fromValue(newStatusValue);
        WeakReference<CoreLoadStatusChangedCallbackListener> listenerReference = this.mLoadStatusChangedCallbackListener;
        // A listener that was collected or never set yields null, and the status change is
        // dropped.
        CoreLoadStatusChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(newStatus);
        }
    }

    private void disposeDoneLoadingCallback() {
        long callbackHandle = this.mDoneLoadingCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOfflineMapTaskDoneLoadingCallback(this.mHandle, callbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeDoneLoadingCallback();
        if (listener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
            // If native code returns 0, the handle stays 0 and disposeDoneLoadingCallback will not
            // try to unregister it.
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onDoneLoading(long errorHandle) {
        // A live listener takes ownership of the error wrapper; otherwise the wrapper is disposed
        // below so its native handle does not outlive this call.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        WeakReference<CoreDoneLoadingCallbackListener> listenerReference = this.mDoneLoadingCallbackListener;
        CoreDoneLoadingCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.doneLoading(error);
        } else {
            // The null check lets a call without an error wrapper pass through without disposing
            // anything.
            if (error != null) {
                error.dispose();
            }
        }
    }

    private void disposeRequestRequiredCallback() {
        long callbackHandle = this.mRequestRequiredCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOfflineMapTaskRequestRequiredCallback(this.mHandle, callbackHandle);
            this.mRequestRequiredCallbackHandle = 0L;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
            // Follows the same target pattern as the other setters: native code calls
            // onRequestRequired on this object.
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onRequestRequired(long requestHandle) {
        // The request wrapper is built even when nobody listens, so that it can be disposed and
        // its native handle released.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        WeakReference<CoreRequestRequiredCallbackListener> listenerReference = this.mRequestRequiredCallbackListener;
        CoreRequestRequiredCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.requestRequired(request);
        } else {
            if (request != null) {
                // Disposing here frees the native request when no listener takes it.
                request.dispose();
            }
        }
    }

    /**
     * Each disposer touches only its own handle and listener fields, and all four run before
     * nativeDestroy.
     */
    private void disposeCallbacks() {
        disposeEnsureOnlineMapHasRequestHandlerCallback();
        disposeLoadStatusChangedCallback();
        disposeDoneLoadingCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks go first because their destroy calls take the task handle that the next
            // step frees and zeroes.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed so that later getters and setters pass 0 rather than the freed handle.
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        // A plain read with no disposal check, so callers see 0 once the task is disposed.
        return this.mHandle;
    }

    @Override
    public void close() {
        dispose();
    }

    /**
     * close and dispose share this path, so try-with-resources and an explicit dispose release the
     * same things.
     */
    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception from disposal is printed, not rethrown, so the finally block always
            // reaches super.finalize.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOfflineMapTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
