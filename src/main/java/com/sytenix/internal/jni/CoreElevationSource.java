/*
 * Wraps a native elevation source handle, exposing its name, enabled flag, type and loading state,
 * and relaying three kinds of native events to Java listeners. Each set*Callback method first
 * drops any earlier registration, then stores the listener in a WeakReference and registers this
 * wrapper with native code. Native code then calls the matching on* method. The registration
 * handle it returns is kept so it can be destroyed later. createFromHandle picks the wrapper
 * subclass from the native object type. disposeInner removes all registrations before destroying
 * the source handle, and runs once whichever of close, dispose or finalize reaches it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native elevation source handle; 0 means none. close, dispose and
 * finalize release it once. Native code reports events through the on* methods.
 */
public class CoreElevationSource implements Closeable, CoreInstanceId, CoreLoadable {
    protected long mHandle;
    /**
     * Held weakly, so registering does not keep the listener reachable; once it is collected,
     * request events are dropped and the request they carry is disposed.
     */
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    /**
     * Nonzero only while a native registration exists; the dispose method uses it to decide
     * whether there is anything to destroy.
     */
    private long mRequestRequiredCallbackHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Null until the first getInstanceId call, which then caches the native value here.
     */
    private volatile Long mInstanceId;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyElevationSourceRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native void nativeDestroyElevationSourceDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyElevationSourceLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsEnabled(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native void nativeSetIsEnabled(long handle, boolean isEnabled);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetName(long handle, String name);

    static {
        ArcGISEnvironment.initialize();
    }

    protected CoreElevationSource() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreElevationSource createCoreElevationSourceFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreElevationSource wrapper = new CoreElevationSource();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreElevationSource createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read from the raw handle before any wrapper exists. For example, a handle
        // whose native type is RASTERELEVATIONSOURCE becomes a CoreRasterElevationSource, and any
        // type not listed falls back to a plain CoreElevationSource.
        CoreElevationSourceType type = CoreElevationSourceType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case ARCGISTILEDELEVATIONSOURCE:
                return CoreArcGISTiledElevationSource.createCoreArcGISTiledElevationSourceFromHandle(handle);
            case RASTERELEVATIONSOURCE:
                return CoreRasterElevationSource.createCoreRasterElevationSourceFromHandle(handle);
            default:
                return createCoreElevationSourceFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // After the first call the cached value is returned without a native call, including after
        // the wrapper has been disposed.
        if (mInstanceId == null) {
            mInstanceId = nativeGetInstanceId(getHandle());
        }
        return mInstanceId;
    }

    public String getName() {
        // Native code returns the name as bytes, decoded here as UTF-8; null bytes give a null
        // name.
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

    public CoreElevationSourceType getObjectType() {
        return CoreElevationSourceType.fromValue(nativeGetObjectType(getHandle()));
    }

    public boolean getIsEnabled() {
        return nativeGetIsEnabled(getHandle());
    }

    public void setIsEnabled(boolean isEnabled) {
        nativeSetIsEnabled(getHandle(), isEnabled);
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
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // The registration passes this wrapper, not the listener, to native code. Events come
            // back through onLoadStatusChanged, which looks the listener up through the weak
            // reference.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        // Handle 0 means nothing is registered, so clearing twice, or clearing before any
        // registration, does nothing.
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyElevationSourceLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0L;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    public void onLoadStatusChanged(int loadStatusValue) {
        CoreLoadStatus loadStatus = CoreLoadStatus.fromValue(loadStatusValue);
        // The reference may be null after clearing, or its listener may have been collected;
        // either way the status change is dropped.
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
            // As with load status, native code gets this wrapper and calls back into
            // onDoneLoading.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyElevationSourceDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0L;
            mDoneLoadingCallbackListener = null;
        }
    }

    public void onDoneLoading(long errorHandle) {
        // The error handle is wrapped before the listener check, so that when nobody receives it,
        // it can still be disposed below.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // The listener takes over the error object; it is not disposed here on this path.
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
            // Registrations are destroyed while mHandle still holds the source, because each
            // native destroy call passes mHandle, and mHandle is zeroed only at the end of this
            // block.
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
            // The handle returned here is what disposeRequestRequiredCallback later hands back to
            // native code to end this registration.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyElevationSourceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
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
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreElevationSource.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
