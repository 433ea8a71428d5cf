/*
 * Drives a native export tile cache task from Java. Build it from a service URL or adopt a handle,
 * then load it and use it to create default parameters, estimate a cache size or start an export;
 * each of these is returned as a new task or job wrapper. Native code calls back into
 * onLoadStatusChanged, onDoneLoading and onRequestRequired on this object. Each callback looks up
 * its listener through a weak reference, so registering a listener does not keep it alive. Each
 * registration yields a native handle stored beside its listener, and disposal removes all
 * registrations before it destroys the task handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native export tile cache task handle; 0 means none. close, dispose
 * and finalize release it once. Native code reports events through the on* methods.
 */
public class CoreExportTileCacheTask implements CoreAPIKeyResource, Closeable, CoreLoadable {
    protected long mHandle;
    /**
     * Each listener reference pairs with the registration handle after it. A handle of 0 means
     * nothing is registered, and the dispose helpers clear both fields together.
     */
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
    /**
     * Ensures the callback removal and native destroy in disposeInner run only once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;

    private static native byte[] nativeGetAPIKey(long handle);
    private static native void nativeSetAPIKey(long handle, String apiKey);
    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreate(String url);
    private static native long nativeCreateDefaultExportTileCacheParametersAsync(long handle, long areaOfInterest, double minScale, double maxScale);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyExportTileCacheTaskRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native void nativeDestroyExportTileCacheTaskDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyExportTileCacheTaskLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeEstimateTileCacheSize(long handle, long parameters);
    private static native long nativeExportTileCache(long handle, long parameters, String downloadFilePath);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetMapServiceInfo(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreExportTileCacheTask() {
        mHandle = 0L;
    }

    /**
     * The URL goes to native creation as given, with no check in Java.
     */
    public CoreExportTileCacheTask(String url) {
        mHandle = nativeCreate(url);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreExportTileCacheTask createCoreExportTileCacheTaskFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreExportTileCacheTask wrapper = new CoreExportTileCacheTask();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreTask createDefaultExportTileCacheParametersAsync(CoreGeometry areaOfInterest, double minScale, double maxScale) {
        // Starts native work and returns a task wrapper for it. A null area is sent as 0, and both
        // scales pass through unchanged.
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultExportTileCacheParametersAsync(getHandle(), areaOfInterest != null ? areaOfInterest.getHandle() : 0L, minScale, maxScale));
    }

    public CoreEstimateTileCacheSizeJob estimateTileCacheSize(CoreExportTileCacheParameters parameters) {
        // Returns a job wrapper. The estimate is read later through the job's getResult.
        return CoreEstimateTileCacheSizeJob.createCoreEstimateTileCacheSizeJobFromHandle(nativeEstimateTileCacheSize(getHandle(), parameters != null ? parameters.getHandle() : 0L));
    }

    public CoreExportTileCacheJob exportTileCache(CoreExportTileCacheParameters parameters, String downloadFilePath) {
        // downloadFilePath is passed to native code as given.
        return CoreExportTileCacheJob.createCoreExportTileCacheJobFromHandle(nativeExportTileCache(getHandle(), parameters != null ? parameters.getHandle() : 0L, downloadFilePath));
    }

    public CoreArcGISMapServiceInfo getMapServiceInfo() {
        return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        // Gives null when native code returns 0. Otherwise it gives a new error wrapper that owns
        // the handle, so the caller should dispose it.
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // Removes any earlier registration first. Passing this object rather than the listener
        // lets native code call onLoadStatusChanged, which then reads the weak reference.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            // The native removal takes the task handle, so it must run while mHandle is still
            // valid.
            nativeDestroyExportTileCacheTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0L;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    public void onLoadStatusChanged(int loadStatusValue) {
        CoreLoadStatus loadStatus = CoreLoadStatus.fromValue(loadStatusValue);
        // If the listener has been cleared or garbage-collected, the event is dropped.
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(loadStatus);
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyExportTileCacheTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0L;
            mDoneLoadingCallbackListener = null;
        }
    }

    public void onDoneLoading(long errorHandle) {
        // Handle 0 gives a null error, and that null is what the listener receives.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        // A live listener takes ownership of the error. With none, a non-null error is disposed
        // here so its native handle is not leaked.
        if (listener != null) {
            listener.doneLoading(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    private void disposeCallbacks() {
        disposeLoadStatusChangedCallback();
        disposeDoneLoadingCallback();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callback registrations are removed before the task is destroyed, because their
            // removal calls still need the task handle.
            disposeRequestRequiredCallback();
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            // The returned registration handle is kept so that disposeRequestRequiredCallback can
            // remove it later.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyExportTileCacheTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0L;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onRequestRequired(long valueHandle) {
        CoreRequest converted = CoreRequest.createFromHandle(valueHandle);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(converted);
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

    @Override
    public void finalize() throws Throwable {
        // Disposal errors are printed rather than thrown, and super.finalize always runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    public String getAPIKey() {
        byte[] bytes = nativeGetAPIKey(getHandle());
        // Null bytes give null. Otherwise the key is decoded as UTF-8.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public void setAPIKey(String apiKey) {
        // Writes send the key as a Java string, while reads come back as UTF-8 bytes.
        nativeSetAPIKey(getHandle(), apiKey);
    }
}
