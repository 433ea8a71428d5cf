/*
 * Wraps a native service geodatabase. It is created from a portal item or a URL, with an optional
 * version name and a session type, or it adopts an existing handle through the factory. Instance
 * methods forward mHandle to static native methods, and the asynchronous operations return
 * CoreTask wrappers. Three callback slots (load status changed, done loading, request required)
 * each pair a weak listener reference with a native registration handle. Native code reports
 * events by calling the public on* methods on this wrapper, which forward them to the listener if
 * it is still reachable. disposeInner removes all three registrations before destroying the native
 * object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native service geodatabase object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreServiceGeodatabase implements Closeable, CoreInstanceId, CoreLoadable {
    /**
     * Cached after the first read; volatile so other threads see it once written.
     */
    private volatile Long mInstanceId;
    /**
     * The weak reference means this wrapper does not keep the listener alive; if the caller drops
     * its own strong reference, later events are silently lost.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * The native registration returned by nativeSetLoadStatusChangedCallback; 0 means none is
     * registered.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    /**
     * Set once by the first disposal path; later calls to disposeInner do nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The native object's address; 0 before creation succeeds and after disposal.
     */
    protected long mHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreServiceGeodatabase() {
        this.mHandle = 0L;
    }

    public CoreServiceGeodatabase(CorePortalItem portalItem, CoreFeatureServiceSessionType featureServiceSessionType) {
        this.mHandle = 0L;
        // A null portal item is sent as handle 0, but featureServiceSessionType must be non-null
        // because getValue is called on it.
        this.mHandle = nativeCreateWithPortalItemFeatureServiceSessionType(portalItem != null ? portalItem.getHandle() : 0, featureServiceSessionType.getValue());
    }

    public CoreServiceGeodatabase(CorePortalItem portalItem, String versionName, CoreFeatureServiceSessionType featureServiceSessionType) {
        this.mHandle = 0L;
        // The version name is passed as a Java String, with no UTF-8 encoding step on this side;
        // the session type again must be non-null.
        this.mHandle = nativeCreateWithPortalItemVersionNameFeatureServiceSessionType(portalItem != null ? portalItem.getHandle() : 0, versionName, featureServiceSessionType.getValue());
    }

    public CoreServiceGeodatabase(String url, CoreFeatureServiceSessionType featureServiceSessionType) {
        this.mHandle = 0L;
        // The URL is passed through unchanged, and the native call's result becomes the handle
        // this wrapper owns.
        this.mHandle = nativeCreateWithUrlFeatureServiceSessionType(url, featureServiceSessionType.getValue());
    }

    public CoreServiceGeodatabase(String url, String versionName, CoreFeatureServiceSessionType featureServiceSessionType) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithUrlVersionNameFeatureServiceSessionType(url, versionName, featureServiceSessionType.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreServiceGeodatabase createCoreServiceGeodatabaseFromHandle(long handle) {
        CoreServiceGeodatabase result = null;
        if (handle != 0) {
            result = new CoreServiceGeodatabase();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreServiceGeodatabase.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * The returned CoreTask wraps the native task handle; this method does not wait on it.
     */
    public CoreTask applyEditsAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeApplyEditsAsync(getHandle()));
    }

    public CoreTask closeAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeCloseAsync(getHandle()));
    }

    public CoreTask createVersionAsync(CoreServiceVersionParameters serviceVersionParameters) {
        // Null parameters are sent as handle 0 rather than being rejected in Java.
        return CoreTask.createCoreTaskFromHandle(nativeCreateVersionAsync(getHandle(), serviceVersionParameters != null ? serviceVersionParameters.getHandle() : 0));
    }

    public CoreTask fetchVersionsAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeFetchVersionsAsync(getHandle()));
    }

    public CoreVector getConnectedTables() {
        return CoreVector.createCoreVectorFromHandle(nativeGetConnectedTables(getHandle()));
    }

    public String getDefaultVersionName() {
        byte[] bytes = nativeGetDefaultVersionName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CorePortalItem getPortalItem() {
        return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
    }

    public CoreArcGISFeatureServiceInfo getServiceInfo() {
        return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
    }

    /**
     * The stored int code is mapped back to an enum through fromValue.
     */
    public CoreFeatureServiceSessionType getSessionType() {
        return CoreFeatureServiceSessionType.fromValue(nativeGetSessionType(getHandle()));
    }

    public void setSessionType(CoreFeatureServiceSessionType value) {
        // value must be non-null, because getValue is called on it before the native call.
        nativeSetSessionType(getHandle(), value.getValue());
    }

    public boolean getSupportsBranchVersioning() {
        return nativeGetSupportsBranchVersioning(getHandle());
    }

    /**
     * Each call wraps whatever table handle native code returns for layerId in a new
     * CoreServiceFeatureTable.
     */
    public CoreServiceFeatureTable getTable(long layerId) {
        return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(getHandle(), layerId));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getVersionName() {
        byte[] bytes = nativeGetVersionName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /**
     * Answered by native code on every call; nothing is cached here.
     */
    public boolean hasLocalEdits() {
        return nativeHasLocalEdits(getHandle());
    }

    public CoreTask switchVersionAsync(String versionName) {
        return CoreTask.createCoreTaskFromHandle(nativeSwitchVersionAsync(getHandle(), versionName));
    }

    public CoreTask undoLocalEditsAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEditsAsync(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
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
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // This wrapper, not the listener, is registered as the target, so native events arrive
            // at onLoadStatusChanged and are relayed through the weak reference. The call uses
            // mHandle directly, so registering after dispose passes 0.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (this.mLoadStatusChangedCallbackHandle != 0) {
            // Removal needs both the object handle and the registration handle, so it has to run
            // while mHandle still points at the live object.
            nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code. The event is dropped once the listener is gone.
     */
    public void onLoadStatusChanged(int status) {
        // get() returns null once the listener has been collected, and in that case the event is
        // dropped.
        CoreLoadStatusChangedCallbackListener listener = this.mLoadStatusChangedCallbackListener != null ? this.mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            // The raw int from native code is converted with fromValue before the listener sees
            // it.
            listener.loadStatusChanged(CoreLoadStatus.fromValue(status));
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeDoneLoadingCallback();
        if (listener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (this.mDoneLoadingCallbackHandle != 0) {
            nativeDestroyServiceGeodatabaseDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they
     * are disposed here.
     */
    public void onDoneLoading(long errorHandle) {
        // The error is wrapped before the listener lookup, so the handle is owned by a Java object
        // on either branch.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener listener = this.mDoneLoadingCallbackListener != null ? this.mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // Ownership of error passes to the listener, which then has to dispose it.
            listener.doneLoading(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    @Override
    public Long getInstanceId() {
        // Concurrent first calls may each query native code; the last write is kept.
        if (this.mInstanceId == null) {
            // Once set, the id is returned without any native call, including after dispose, when
            // mHandle is already 0.
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // All three registrations are removed before nativeDestroy, because each removal call
            // passes mHandle; after the destroy, that handle would refer to a freed object.
            disposeRequestRequiredCallback();
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getters and registrations pass 0 instead of a freed
            // address.
            this.mHandle = 0L;
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            // Same pattern as the other callbacks: this wrapper is the native target, and
            // onRequestRequired relays each event to the weakly held listener.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            // Like the other removals, this must run before nativeDestroy while mHandle is still
            // valid.
            nativeDestroyServiceGeodatabaseRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0L;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onRequestRequired(long valueHandle) {
        // The request is wrapped first, so it can be disposed here if no listener is reachable.
        CoreRequest converted = CoreRequest.createFromHandle(valueHandle);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            // The listener now owns the request, and disposing it is the listener's job.
            listener.requestRequired(converted);
        } else if (converted != null) {
            converted.dispose();
        }
    }

    @Override
    public void close() {
        // Delegates to dispose, so try-with-resources runs the full teardown, callbacks included.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Failures during teardown are logged rather than thrown, so super.finalize still runs
            // in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreServiceGeodatabase.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeApplyEditsAsync(long handle);

    private static native void nativeCancelLoad(long handle);

    private static native long nativeCloseAsync(long handle);

    private static native long nativeCreateVersionAsync(long handle, long serviceVersionParameters);

    private static native long nativeCreateWithPortalItemFeatureServiceSessionType(long portalItem, int featureServiceSessionType);

    private static native long nativeCreateWithPortalItemVersionNameFeatureServiceSessionType(long portalItem, String versionName, int featureServiceSessionType);

    private static native long nativeCreateWithUrlFeatureServiceSessionType(String url, int featureServiceSessionType);

    private static native long nativeCreateWithUrlVersionNameFeatureServiceSessionType(String url, String versionName, int featureServiceSessionType);

    /**
     * Public so the adoption factory can call it through the class name; disposeInner calls it
     * only after the callbacks have been removed.
     */
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyServiceGeodatabaseRequestRequiredCallback(long handle, long callbackHandle);
    /**
     * callbackTarget receives this wrapper; the returned long is the registration handle later
     * passed to nativeDestroyServiceGeodatabaseRequestRequiredCallback.
     */
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    private static native void nativeDestroyServiceGeodatabaseDoneLoadingCallback(long handle, long callbackHandle);

    private static native void nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native long nativeFetchVersionsAsync(long handle);

    private static native long nativeGetConnectedTables(long handle);

    private static native byte[] nativeGetDefaultVersionName(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native long nativeGetPortalItem(long handle);

    private static native long nativeGetServiceInfo(long handle);

    private static native int nativeGetSessionType(long handle);

    private static native boolean nativeGetSupportsBranchVersioning(long handle);

    private static native long nativeGetTable(long handle, long layerId);

    private static native byte[] nativeGetURL(long handle);

    private static native byte[] nativeGetVersionName(long handle);

    private static native boolean nativeHasLocalEdits(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

    private static native void nativeSetSessionType(long handle, int value);

    private static native long nativeSwitchVersionAsync(long handle, String versionName);

    private static native long nativeUndoLocalEditsAsync(long handle);
}
