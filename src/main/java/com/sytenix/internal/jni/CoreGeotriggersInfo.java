/*
 * Wraps a native geotriggers info object and exposes its geotrigger list, the loadable lifecycle
 * (load, retryLoad, cancelLoad, status and error) and three native callbacks. Each set...Callback
 * method registers this object, not the listener, as the native target. It keeps the listener in a
 * WeakReference and stores the callback handle that native code returns, and the matching on...
 * method resolves that reference when the event arrives. disposeInner removes all three callbacks
 * and then destroys the native object; every other method forwards mHandle, which is 0 after
 * disposal.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geotriggers info object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeotriggersInfo implements Closeable, CoreLoadable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flips to true on the first disposal and never flips back, so repeated close or dispose calls
     * and a later finalize do nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * 0 means there is no native object, either before a handle is adopted or after disposeInner;
     * accessors still pass it to native code.
     */
    protected long mHandle;
    /**
     * Listeners are held weakly, so registering one does not keep it alive. Each callback handle
     * is nonzero only while its native registration exists, and that handle, not the reference,
     * decides whether there is anything to remove.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    /**
     * The done-loading and request-required pairs below follow the same rule.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyGeotriggersInfoDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeotriggersInfoLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyGeotriggersInfoRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeGetGeotriggers(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeotriggersInfo() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeotriggersInfo createCoreGeotriggersInfoFromHandle(long handle) {
        CoreGeotriggersInfo proxy = null;
        if (handle != 0) {
            proxy = new CoreGeotriggersInfo();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeotriggersInfo.nativeDestroy(proxy.mHandle);
            }
            // From here the proxy owns the handle: disposing or finalizing it calls nativeDestroy
            // on it, so the caller must not destroy it as well.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreVector getGeotriggers() {
        // Nothing is cached: each call asks native code again and wraps whatever handle comes
        // back.
        return CoreVector.createCoreVectorFromHandle(nativeGetGeotriggers(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // The native int is mapped back to the enum through CoreLoadStatus.fromValue.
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
        // at most one registration at a time; null only clears it
        disposeLoadStatusChangedCallback();
        // A null listener leaves nothing registered once the clear above has run.
        if (listener != null) {
            // The reference is stored before registering, so a callback that native code fires
            // during registration already finds the listener.
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        // The check is on the handle because a listener that has been collected still leaves a
        // native registration to remove.
        if (mLoadStatusChangedCallbackHandle != 0) {
            // Uses mHandle, so this must run while the handle is still set; disposeInner calls it
            // before zeroing the handle.
            nativeDestroyGeotriggersInfoLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onLoadStatusChanged(int loadStatus) {
        CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
        // If the collector has cleared the reference, the status change is dropped; nothing needs
        // disposing because only an enum was made.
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
            nativeDestroyGeotriggersInfoDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDoneLoading(long error) {
        CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // On this path the listener receives errorValue, and this method does not dispose it.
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
            // Same order as the other setters: the weak reference is stored first, then the native
            // registration that targets this object is made.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyGeotriggersInfoRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onRequestRequired(long request) {
        CoreRequest requestValue = CoreRequest.createCoreRequestFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            // As with done-loading, the request passes to the listener without being disposed
            // here.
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
            // All three callbacks are removed first because each removal passes mHandle, which is
            // zeroed below.
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Set even when already 0, so later accessor calls reach native code with handle 0.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Any exception from disposal is printed rather than thrown, and super.finalize runs
            // in every case.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeotriggersInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
