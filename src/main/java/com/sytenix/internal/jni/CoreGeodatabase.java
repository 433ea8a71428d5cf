/*
 * Wraps a native geodatabase. It opens one by path, reads its tables, domains, utility networks
 * and sync details, and runs transactions. It also starts asynchronous create and delete tasks and
 * drives the loadable life cycle. Every call forwards getHandle() to a static native method and
 * wraps any returned handle in the matching proxy. One callback of each of four kinds can be
 * registered; native code calls the matching on... method on this object, which forwards to a
 * weakly held listener. Disposal unregisters all four callbacks before destroying the native
 * object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geodatabase object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeodatabase implements Closeable, CoreInstanceId, CoreLoadable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Null until getInstanceId first asks native code; volatile, so a value cached by one thread
     * is seen by others without locking.
     */
    private volatile Long mInstanceId;
    /**
     * Each listener is held through a weak reference, so registering it does not keep it
     * reachable; a caller must hold its own strong reference, or events for a collected listener
     * are silently dropped.
     */
    private WeakReference<CoreTransactionStatusChangedCallbackListener> mTransactionStatusChangedCallbackListener;
    /**
     * 0 means nothing of this kind is registered with native code; each dispose helper checks it
     * before releasing anything.
     */
    private long mTransactionStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeBeginTransaction(long handle);
    private static native void nativeCancelLoad(long handle);
    private static native void nativeCommitTransaction(long handle);
    private static native long nativeCreateAsync(String path);
    private static native long nativeCreateDomainAsync(long handle, long domainDescription);
    private static native long nativeCreateTableAsync(long handle, long tableDescription);
    private static native long nativeCreateWithPath(String path);
    private static native long nativeDeleteDomainAsync(long handle, String domainName);
    private static native long nativeDeleteTableAsync(long handle, String tableName);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyGeodatabaseDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeodatabaseLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeodatabaseRequestRequiredCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeodatabaseTransactionStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeGetDomains(long handle);
    private static native long nativeGetGenerateGeodatabaseGeometry(long handle);
    private static native long nativeGetGeodatabaseAnnotationTable(long handle, String tableName);
    private static native long nativeGetGeodatabaseAnnotationTableByServiceLayerId(long handle, long serviceLayerId);
    private static native long nativeGetGeodatabaseAnnotationTables(long handle);
    private static native long nativeGetGeodatabaseDimensionTable(long handle, String tableName);
    private static native long nativeGetGeodatabaseDimensionTableByServiceLayerId(long handle, long serviceLayerId);
    private static native long nativeGetGeodatabaseDimensionTables(long handle);
    private static native long nativeGetGeodatabaseFeatureTable(long handle, String tableName);
    private static native long nativeGetGeodatabaseFeatureTableByServiceLayerId(long handle, long serviceLayerId);
    private static native long nativeGetGeodatabaseFeatureTables(long handle);
    private static native boolean nativeGetInTransaction(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsSyncEnabled(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetMinServerGeneration(long handle);
    private static native byte[] nativeGetPath(long handle);
    private static native byte[] nativeGetServiceURL(long handle);
    private static native long nativeGetSyncId(long handle);
    private static native int nativeGetSyncModel(long handle);
    private static native long nativeGetUtilityNetwork(long handle, String utilityNetworkName);
    private static native long nativeGetUtilityNetworks(long handle);
    private static native boolean nativeHasLocalEdits(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native void nativeRollbackTransaction(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native long nativeSetTransactionStatusChangedCallback(long handle, Object callbackTarget);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeodatabase() {
    }

    /**
     * Opens the native object directly from path and returns a proxy, whereas the static
     * createAsync returns a task instead.
     */
    public CoreGeodatabase(String path) {
        mHandle = nativeCreateWithPath(path);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeodatabase createCoreGeodatabaseFromHandle(long handle) {
        CoreGeodatabase proxy = null;
        if (handle != 0) {
            // The protected constructor used here creates no native object, so the check below
            // finds mHandle 0 and the given handle is adopted without any native call.
            proxy = new CoreGeodatabase();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeodatabase.nativeDestroy(proxy.mHandle);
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
            // Two threads passing the null check together may each call native code; the last
            // write is kept, and only calls after the first are served from the cache.
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public boolean getInTransaction() {
        // Asked of native code on every call; the Java side keeps no transaction state, so begin,
        // commit and rollback below only forward to native code.
        return nativeGetInTransaction(getHandle());
    }

    public CoreArray getGeodatabaseAnnotationTables() {
        return CoreArray.createCoreArrayFromHandle(nativeGetGeodatabaseAnnotationTables(getHandle()));
    }

    public CoreArray getGeodatabaseDimensionTables() {
        return CoreArray.createCoreArrayFromHandle(nativeGetGeodatabaseDimensionTables(getHandle()));
    }

    public CoreVector getDomains() {
        return CoreVector.createCoreVectorFromHandle(nativeGetDomains(getHandle()));
    }

    public CoreArray getGeodatabaseFeatureTables() {
        return CoreArray.createCoreArrayFromHandle(nativeGetGeodatabaseFeatureTables(getHandle()));
    }

    public CoreGeometry getGenerateGeodatabaseGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGenerateGeodatabaseGeometry(getHandle()));
    }

    public long getMinServerGeneration() {
        return nativeGetMinServerGeneration(getHandle());
    }

    public String getPath() {
        byte[] bytes = nativeGetPath(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getServiceURL() {
        byte[] bytes = nativeGetServiceURL(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreGUID getSyncId() {
        return CoreGUID.createCoreGUIDFromHandle(nativeGetSyncId(getHandle()));
    }

    public CoreSyncModel getSyncModel() {
        // The raw int from native code is mapped through CoreSyncModel.fromValue, just as load
        // states are mapped through CoreLoadStatus.fromValue in getLoadStatus and
        // onLoadStatusChanged.
        return CoreSyncModel.fromValue(nativeGetSyncModel(getHandle()));
    }

    public CoreArray getUtilityNetworks() {
        return CoreArray.createCoreArrayFromHandle(nativeGetUtilityNetworks(getHandle()));
    }

    public boolean getIsSyncEnabled() {
        return nativeGetIsSyncEnabled(getHandle());
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public static CoreTask createAsync(String path) {
        // Static, so it needs no existing proxy; the geodatabase is reached through the returned
        // task rather than from this call.
        return CoreTask.createCoreTaskFromHandle(nativeCreateAsync(path));
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(long serviceLayerId) {
        // Annotation, dimension and feature lookups all return CoreGeodatabaseFeatureTable; they
        // differ only in which native lookup runs, by service layer id here and the next two, by
        // table name in the three after.
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseAnnotationTableByServiceLayerId(getHandle(), serviceLayerId));
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTableByServiceLayerId(long serviceLayerId) {
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseDimensionTableByServiceLayerId(getHandle(), serviceLayerId));
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(long serviceLayerId) {
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseFeatureTableByServiceLayerId(getHandle(), serviceLayerId));
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseAnnotationTable(String tableName) {
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseAnnotationTable(getHandle(), tableName));
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseDimensionTable(String tableName) {
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseDimensionTable(getHandle(), tableName));
    }

    public CoreGeodatabaseFeatureTable getGeodatabaseFeatureTable(String tableName) {
        return CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(nativeGetGeodatabaseFeatureTable(getHandle(), tableName));
    }

    public void beginTransaction() {
        nativeBeginTransaction(getHandle());
    }

    public void commitTransaction() {
        nativeCommitTransaction(getHandle());
    }

    public CoreTask createDomainAsync(CoreDomainDescription domainDescription) {
        // A null description is sent as handle 0; only its handle crosses to native code, and the
        // description proxy is not stored here.
        return CoreTask.createCoreTaskFromHandle(nativeCreateDomainAsync(getHandle(), domainDescription != null ? domainDescription.getHandle() : 0));
    }

    public CoreTask createTableAsync(CoreTableDescription tableDescription) {
        return CoreTask.createCoreTaskFromHandle(nativeCreateTableAsync(getHandle(), tableDescription != null ? tableDescription.getHandle() : 0));
    }

    public CoreTask deleteDomainAsync(String domainName) {
        return CoreTask.createCoreTaskFromHandle(nativeDeleteDomainAsync(getHandle(), domainName));
    }

    public CoreTask deleteTableAsync(String tableName) {
        return CoreTask.createCoreTaskFromHandle(nativeDeleteTableAsync(getHandle(), tableName));
    }

    public CoreUtilityNetwork getUtilityNetwork(String utilityNetworkName) {
        return CoreUtilityNetwork.createCoreUtilityNetworkFromHandle(nativeGetUtilityNetwork(getHandle(), utilityNetworkName));
    }

    public boolean hasLocalEdits() {
        return nativeHasLocalEdits(getHandle());
    }

    public void rollbackTransaction() {
        nativeRollbackTransaction(getHandle());
    }

    @Override
    public void load() {
        // Returns nothing; the outcome is read later through getLoadStatus and getLoadError, or
        // observed through the load callbacks when they are set.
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

    public void setTransactionStatusChangedCallback(CoreTransactionStatusChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeTransactionStatusChangedCallback();
        if (listener != null) {
            mTransactionStatusChangedCallbackListener = new WeakReference<>(listener);
            // Native code gets this proxy, not the listener, as its target, so every event enters
            // through onTransactionStatusChanged; the weak reference is stored first, so an event
            // fired right after registration finds it.
            mTransactionStatusChangedCallbackHandle = nativeSetTransactionStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeTransactionStatusChangedCallback() {
        // The 0 check keeps a clear with nothing registered away from native code, and zeroing
        // both fields makes a second call a no-op.
        if (mTransactionStatusChangedCallbackHandle != 0) {
            nativeDestroyGeodatabaseTransactionStatusChangedCallback(mHandle, mTransactionStatusChangedCallbackHandle);
            mTransactionStatusChangedCallbackHandle = 0;
            mTransactionStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onTransactionStatusChanged(boolean isInTransaction) {
        // The weak reference may already be cleared by the garbage collector, or the field nulled
        // by a clear; in either case the event is dropped.
        CoreTransactionStatusChangedCallbackListener listener = mTransactionStatusChangedCallbackListener != null ? mTransactionStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.transactionStatusChanged(isInTransaction);
        }
    }

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyGeodatabaseLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onLoadStatusChanged(int loadStatus) {
        // Converted before the listener lookup, so the mapping runs even when no listener receives
        // the value.
        CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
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
            nativeDestroyGeodatabaseDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDoneLoading(long error) {
        // Wrapped at once so the native error has a proxy: a reachable listener receives it, and
        // otherwise the else branch disposes it so it is not left unreleased.
        CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(errorValue);
        } else {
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
            // As with the other three registrations, this proxy is the native target and the
            // listener is reached only through the weak reference set just above.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyGeodatabaseRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onRequestRequired(long request) {
        // Handled like onDoneLoading: the wrapped request goes to the listener if one is still
        // reachable, and otherwise it is disposed straight away.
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
            // Callbacks are removed while mHandle still names the live native object, since each
            // destroy call passes it; doing this after nativeDestroy would send native code a
            // handle that is already released.
            disposeTransactionStatusChangedCallback();
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed even when it already was 0, so later getHandle calls return 0 and every
            // accessor forwards 0 to native code.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Releases the four callbacks and the native object only if no earlier close or
            // dispose already won the flag.
            disposeInner();
        } catch (Exception e) {
            // A finalizer has no caller to throw to, so the exception is reported on stderr; only
            // Exception is caught, and super.finalize runs in the finally block either way.
            System.err.println("Error - exception thrown in finalizer of CoreGeodatabase.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
