/*
 * Wraps a native tile cache object, identified by a long handle, and forwards every query, load
 * control and comparison to static native methods with that handle. Instances come from the path
 * constructor, from clone, or by adopting an existing handle through
 * createCoreTileCacheFromHandle. Dispose, close or the finalizer releases the handle once. Load
 * events flow from native code into the three on* methods, which look up the weakly held listeners
 * registered through the set*Callback methods. Each callback registration has its own native
 * handle, and disposeInner destroys these before the cache handle.
 */
package com.sytenix.internal.jni;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileCache implements Closeable, CoreLoadable, CoreInstanceId {

    /**
     * Native handle; 0 means there is no native object, either before a handle is adopted or after
     * dispose.
     */
    protected long mHandle;

    /**
     * Set once by disposeInner, so native cleanup runs once even if dispose, close and the
     * finalizer all run, possibly on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean();
    /**
     * Registration handle returned by nativeSetDoneLoadingCallback; 0 means no done-loading
     * callback is registered. The next two fields play the same role for the other two callbacks.
     */
    private long mDoneLoadingCallbackHandle;
    private long mLoadStatusChangedCallbackHandle;
    private long mRequestRequiredCallbackHandle;
    /**
     * Cached result of getInstanceId; volatile so a value written by one thread is seen by others.
     */
    private volatile Long mInstanceId;
    /**
     * Listeners are held weakly, so the caller must keep its own strong reference; once a listener
     * is collected, events meant for it are dropped.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    static {
        // Runs when the class is first loaded, before any native method here is called.
        ArcGISEnvironment.initialize();
    }

    public CoreTileCache() {
    }

    @NonNull
    @Override
    public CoreTileCache clone() {
        // The native copy gets its own handle, so the clone and this object must each be disposed
        // separately.
        return createCoreTileCacheFromHandle(nativeClone(getHandle()));
    }

    public CoreTileCache(@Nullable String path) {

        // A null path is passed through to native code unchanged.
        mHandle = nativeCreateWithPath(path);
    }

    public static native void nativeDestroy(long handle);

    /**
     * Adopts a handle produced by native code: 0 gives null, and anything else gives a new wrapper
     * that now owns the handle and destroys it on dispose. Adopting the same handle in two
     * wrappers would make both call nativeDestroy on it.
     */
    public static CoreTileCache createCoreTileCacheFromHandle(long handle) {
        CoreTileCache object = null;
        if (handle != 0) {
            object = new CoreTileCache();
            if (object.mHandle != 0) {
                CoreTileCache.nativeDestroy(object.mHandle);
            }
            object.mHandle = handle;
        }
        return object;
    }

    private native static long nativeClone(long handle);

    private native static long nativeCreateWithPath(String p0);

    private native static boolean nativeEquals(long handle, long object);

    private native static boolean nativeGetAntialiasing(long handle);

    private native static int nativeGetCacheStorageFormat(long handle);

    private native static long nativeGetFullExtent(long handle);

    private native static long nativeGetHash(long handle);

    private native static long nativeGetInstanceId(long handle);

    private native static long nativeGetLoadError(long handle);

    private native static int nativeGetLoadStatus(long handle);

    private native static byte[] nativeGetPath(long handle);

    private native static long nativeGetThumbnail(long handle);

    private native static long nativeGetTileData(long handle, long p0);

    private native static long nativeGetTileInfo(long handle);

    private native static void nativeCancelLoad(long handle);

    private native static void nativeLoad(long handle);

    private native static void nativeRetryLoad(long handle);

    private native static long nativeSetDoneLoadingCallback(long handle, Object callback);

    private native static long nativeSetLoadStatusChangedCallback(long handle, Object callback);

    private native static long nativeSetRequestRequiredCallback(long handle, Object callback);

    private native static void nativeDestroyTileCacheDoneLoadingCallback(long handle, long callback);

    private native static void nativeDestroyTileCacheLoadStatusChangedCallback(long handle, long callback);

    private native static void nativeDestroyTileCacheRequestRequiredCallback(long handle, long callback);

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    public boolean equals(@Nullable CoreTileCache object) {
        // A null argument is compared as handle 0.
        return nativeEquals(getHandle(), (object != null ? object.getHandle() : 0));
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception exception) {
            System.err.println("Error - exception thrown in finalizer of CoreTileCache.\n" + exception.getMessage());
            exception.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public boolean getAntialiasing() {
        return nativeGetAntialiasing(getHandle());
    }

    @NonNull
    public CoreCacheStorageFormat getCacheStorageFormat() {
        return CoreCacheStorageFormat.fromValue(nativeGetCacheStorageFormat(getHandle()));
    }

    @Nullable
    public CoreEnvelope getFullExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
    }

    public long getHandle() {
        return mHandle;
    }

    public long getHash() {
        return nativeGetHash(getHandle());
    }

    @NonNull
    @Override
    public Long getInstanceId() {
        // Fetched from native code on the first call and cached, so later calls return the same
        // Long object.
        if (this.mInstanceId == null) {
            this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    @Nullable
    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @NonNull
    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Nullable
    public String getPath() {
        String string = null;
        // Native code returns the path as UTF-8 bytes; null bytes become a null String.
        byte[] bytes = nativeGetPath(getHandle());
        if (bytes != null) {
            string = new String(bytes, StandardCharsets.UTF_8);
        }
        return string;
    }

    @Nullable
    public CoreImage getThumbnail() {
        return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
    }

    @Nullable
    public CoreByteArray getTileData(@Nullable CoreTileKey key) {
        // A null key is sent as handle 0.
        return CoreByteArray.createCoreByteArrayFromHandle(nativeGetTileData(getHandle(), (key != null ? key.getHandle() : 0)));
    }

    @Nullable
    public CoreTileInfo getTileInfo() {
        return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
    }

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    // called by the native code
    public void onDoneLoading(long errorHandle) {
        // Wraps the error handle reported by native code. When no listener is alive the wrapper is
        // disposed here at once; otherwise the listener receives it and becomes responsible for
        // it.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        final CoreDoneLoadingCallbackListener listener = (mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null);
        if (listener != null) {
            listener.doneLoading(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    // called by the native code
    public void onLoadStatusChanged(int loadStatus) {
        // Unlike the other two callbacks, the status arrives as a plain int, so nothing needs
        // releasing when no listener is alive.
        final CoreLoadStatusChangedCallbackListener listener = (mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null);
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
        }
    }

    // called by the native code
    public void onRequestRequired(long requestHandle) {
        // Same ownership rule as onDoneLoading: the request goes to a live listener or is disposed
        // here.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        final CoreRequestRequiredCallbackListener listener = (mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null);
        if (listener != null) {
            listener.requestRequired(request);
        } else if (request != null) {
            request.dispose();
        }
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    @Override
    public void setDoneLoadingCallback(@Nullable CoreDoneLoadingCallbackListener listener) {
        // Drops any previous registration first, so at most one done-loading callback exists per
        // cache, and passing null only clears it. Native code is given this object, not the
        // listener, and calls back into onDoneLoading.
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    @Override
    public void setLoadStatusChangedCallback(@Nullable CoreLoadStatusChangedCallbackListener listener) {
        // Same sequence as setDoneLoadingCallback, with native events routed to
        // onLoadStatusChanged.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    @Override
    public void setRequestRequiredCallback(@Nullable CoreRequestRequiredCallbackListener listener) {
        // Same sequence, with native requests routed to onRequestRequired.
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // Does nothing when no callback is registered. It clears both the handle and the listener,
        // so a later set call starts from an empty state.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyTileCacheDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeInner() {
        // Only the first caller passes this check. Callbacks are destroyed before the cache handle
        // because their native destroy calls still take mHandle.
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Leaves the object with handle 0; any later call passes 0 to native code.
            mHandle = 0;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyTileCacheLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyTileCacheRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

}
