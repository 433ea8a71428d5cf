/*
 * Wraps a native geodatabase sync task behind the handle in mHandle. Each method passes that
 * handle to a native function, turns argument proxies into their handles (null becomes 0) and
 * wraps any returned handle in a new proxy through its createXFromHandle factory. Work that runs
 * over time comes back as a CoreTask or a job proxy. For the load status, done loading and request
 * required callbacks, this object keeps a weak reference to the listener and the native
 * registration handle; native code calls the matching onX method here, which forwards to the
 * listener. Disposal removes the registrations before it destroys the native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geodatabase sync task object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeodatabaseSyncTask implements CoreAPIKeyResource, Closeable, CoreLoadable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Set once by disposeInner and never reset, so a disposed proxy stays disposed.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Holds 0 both before a handle is adopted and after disposal; every native call passes it as
     * is.
     */
    protected long mHandle;
    /**
     * Held weakly, so registering does not keep the listener alive; once it is collected, events
     * for it are dropped.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Registration handle returned by nativeSetLoadStatusChangedCallback; nonzero exactly while a
     * native registration exists, and the two fields below follow the same scheme.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native byte[] nativeGetAPIKey(long handle);
    private static native void nativeSetAPIKey(long handle, String apiKey);
    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateDefaultGenerateGeodatabaseParametersAsync(long handle, long extent);
    private static native long nativeCreateDefaultSyncGeodatabaseParametersAsync(long handle, long geodatabase);
    private static native long nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(long handle, long geodatabase, int syncDirection);
    /**
     * Returns the handle of the new native task, which the public constructor stores.
     */
    private static native long nativeCreateWithUrl(String url);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(long handle, long callbackHandle);
    /**
     * Static and given no task handle: export and import work on the geodatabase alone.
     */
    private static native long nativeExportDeltaAsync(long geodatabase, String outputPath);
    private static native long nativeGenerateGeodatabase(long handle, long parameters, String pathToGeodatabaseFile);
    private static native long nativeGetFeatureServiceInfo(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native byte[] nativeGetUrl(long handle);
    private static native long nativeImportDeltaAsync(long geodatabase, String inputPath);
    private static native void nativeLoad(long handle);
    private static native long nativeRegisterSyncEnabledGeodatabaseAsync(long handle, long geodatabase);
    private static native void nativeRetryLoad(long handle);
    /**
     * Each setter passes this proxy as the callback target, so native code calls back into
     * onLoadStatusChanged, onDoneLoading or onRequestRequired on this instance.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native long nativeSyncGeodatabase(long handle, long parameters, long geodatabase);
    private static native long nativeSyncGeodatabaseWithSyncDirection(long handle, int syncDirection, boolean rollbackOnFailure, long geodatabase);
    private static native long nativeUnregisterGeodatabaseAsync(long handle, long geodatabase);
    private static native long nativeUnregisterGeodatabaseWithSyncIdAsync(long handle, long syncId);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeodatabaseSyncTask() {
    }

    public CoreGeodatabaseSyncTask(String url) {
        // The proxy owns the created native object and releases it in dispose, close or finalize.
        mHandle = nativeCreateWithUrl(url);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeodatabaseSyncTask createCoreGeodatabaseSyncTaskFromHandle(long handle) {
        CoreGeodatabaseSyncTask proxy = null;
        if (handle != 0) {
            proxy = new CoreGeodatabaseSyncTask();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeodatabaseSyncTask.nativeDestroy(proxy.mHandle);
            }
            // The proxy now owns this handle, so disposing it destroys the native object the
            // caller passed in.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        // After disposal this returns 0, and that 0 goes to every later native call.
        return mHandle;
    }

    public CoreArcGISFeatureServiceInfo getFeatureServiceInfo() {
        // Builds a new proxy on each call; the factory gives null when the native side returns 0.
        return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetFeatureServiceInfo(getHandle()));
    }

    public String getUrl() {
        // The native side returns UTF-8 bytes; null bytes give a null string.
        byte[] bytes = nativeGetUrl(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // The native int is mapped to a CoreLoadStatus by fromValue.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        // Null when the native side reports no error handle (0).
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public static CoreTask exportDeltaAsync(CoreGeodatabase geodatabase, String outputPath) {
        // A null geodatabase is passed as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeExportDeltaAsync(geodatabase != null ? geodatabase.getHandle() : 0, outputPath));
    }

    public static CoreTask importDeltaAsync(CoreGeodatabase geodatabase, String inputPath) {
        return CoreTask.createCoreTaskFromHandle(nativeImportDeltaAsync(geodatabase != null ? geodatabase.getHandle() : 0, inputPath));
    }

    public CoreGenerateGeodatabaseJob generateGeodatabase(CoreGenerateGeodatabaseParameters parameters, String pathToGeodatabaseFile) {
        // The returned job proxy is null if the native call gives handle 0; null parameters are
        // sent as 0.
        return CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(nativeGenerateGeodatabase(getHandle(), parameters != null ? parameters.getHandle() : 0, pathToGeodatabaseFile));
    }

    public CoreSyncGeodatabaseJob syncGeodatabaseWithSyncDirection(CoreSyncDirection syncDirection, boolean rollbackOnFailure, CoreGeodatabase geodatabase) {
        // syncDirection must not be null, since getValue is called on it directly; a null
        // geodatabase still goes down as 0.
        return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabaseWithSyncDirection(getHandle(), syncDirection.getValue(), rollbackOnFailure, geodatabase != null ? geodatabase.getHandle() : 0));
    }

    public CoreSyncGeodatabaseJob syncGeodatabase(CoreSyncGeodatabaseParameters parameters, CoreGeodatabase geodatabase) {
        // Unlike syncGeodatabaseWithSyncDirection, the direction and rollback choice come inside
        // the parameters object.
        return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabase(getHandle(), parameters != null ? parameters.getHandle() : 0, geodatabase != null ? geodatabase.getHandle() : 0));
    }

    public CoreTask createDefaultGenerateGeodatabaseParametersAsync(CoreGeometry extent) {
        // The result is delivered through the returned CoreTask rather than returned here.
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateGeodatabaseParametersAsync(getHandle(), extent != null ? extent.getHandle() : 0));
    }

    public CoreTask createDefaultSyncGeodatabaseParametersAsync(CoreGeodatabase geodatabase) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
    }

    public CoreTask createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(CoreGeodatabase geodatabase, CoreSyncDirection syncDirection) {
        // syncDirection must not be null here either, since its value is read without a check.
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0, syncDirection.getValue()));
    }

    public CoreTask registerSyncEnabledGeodatabaseAsync(CoreGeodatabase geodatabase) {
        return CoreTask.createCoreTaskFromHandle(nativeRegisterSyncEnabledGeodatabaseAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
    }

    public CoreTask unregisterGeodatabaseAsync(CoreGeodatabase geodatabase) {
        return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseAsync(getHandle(), geodatabase != null ? geodatabase.getHandle() : 0));
    }

    public CoreTask unregisterGeodatabaseWithSyncIdAsync(CoreGUID syncId) {
        // Identifies the geodatabase by its sync id rather than by a geodatabase object.
        return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseWithSyncIdAsync(getHandle(), syncId != null ? syncId.getHandle() : 0));
    }

    @Override
    public void load() {
        // Returns at once; progress is reported through getLoadStatus and the registered
        // callbacks.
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
        // at most one registration at a time; null only clears it
        disposeLoadStatusChangedCallback();
        // When listener is null, the earlier registration has already been removed and none is
        // added.
        if (listener != null) {
            // The reference is stored before registering, so it is in place for any callback that
            // comes after registration.
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        // When no registration exists the method does nothing, so repeated calls and calls from
        // disposal are harmless.
        if (mLoadStatusChangedCallbackHandle != 0) {
            // Uses mHandle, so it must run before the task itself is destroyed.
            nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onLoadStatusChanged(int loadStatus) {
        // A load status is a plain enum value, so unlike the other callbacks there is nothing to
        // dispose when no listener is present.
        CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
        // The weak reference may already be cleared; the event is then dropped.
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(loadStatusValue);
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDoneLoading(long error) {
        // errorValue is null when the native side passes 0, which the else branch allows for.
        CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(errorValue);
        } else {
            // With no listener, the error proxy is disposed right away so its native object is not
            // left until finalization.
            if (errorValue != null) {
                errorValue.dispose();
            }
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onRequestRequired(long request) {
        // Wrapped before the listener check, so it must be disposed below if no listener takes it.
        CoreRequest requestValue = CoreRequest.createCoreRequestFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(requestValue);
        } else {
            if (requestValue != null) {
                requestValue.dispose();
            }
        }
    }

    @Override
    public void close() {
        // Lets the proxy be used in try-with-resources, with the same effect as dispose.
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
            // Registrations are removed first because their native destroy calls still need the
            // task handle, which nativeDestroy below invalidates.
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed so that later getHandle calls return 0 instead of the released handle.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Runs during garbage collection; an exception is only logged, and super.finalize
            // still runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseSyncTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    @Override
    public String getAPIKey() {
        // Decoded from UTF-8 like the other strings; setAPIKey, by contrast, passes a Java String
        // straight to native code.
        byte[] bytes = nativeGetAPIKey(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public void setAPIKey(String apiKey) {
        nativeSetAPIKey(getHandle(), apiKey);
    }
}
