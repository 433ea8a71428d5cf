/*
 * Wraps one native surface and exposes its background grid, elevation sources, elevation lookups,
 * exaggeration, name, opacity, enabled flag, navigation constraint and the loadable lifecycle.
 * Every accessor forwards mHandle to a static native method, turning enums into ints and reading
 * strings back as UTF-8 bytes. Three event channels (load status, done loading, request required)
 * each store a weak listener and a native registration handle, and pass this wrapper as the target
 * whose on* methods native code calls. Disposal unregisters all three channels, destroys the
 * surface and zeroes the handle, so later calls pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native surface object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSurface implements Closeable, CoreLoadable {
    /**
     * Each event channel keeps a weak listener plus its native registration handle; a handle of 0
     * means nothing is registered, and because the reference is weak the caller must hold the
     * listener strongly or its events are dropped.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The native surface owned by this wrapper; it is 0 after disposal, and every native call made
     * after that receives 0.
     */
    protected long mHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Unlike the adopt path, this public constructor makes its own native surface through
     * nativeCreate.
     */
    public CoreSurface() {
        this.mHandle = 0L;
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSurface createCoreSurfaceFromHandle(long handle) {
        CoreSurface result = null;
        if (handle != 0) {
            // Because this constructor already ran nativeCreate, the check below normally finds a
            // live handle, and that freshly made surface is destroyed before the given handle
            // replaces it.
            result = new CoreSurface();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSurface.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreBackgroundGrid getBackgroundGrid() {
        // Each call builds a new wrapper from whatever handle native code returns, so two calls
        // give two distinct Java objects.
        return CoreBackgroundGrid.createCoreBackgroundGridFromHandle(nativeGetBackgroundGrid(getHandle()));
    }

    public void setBackgroundGrid(CoreBackgroundGrid value) {
        // A null grid is sent as handle 0.
        nativeSetBackgroundGrid(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreVector getElevationSources() {
        return CoreVector.createCoreVectorFromHandle(nativeGetElevationSources(getHandle()));
    }

    public CoreTask getElevationAsync(CorePoint point) {
        // Returns a task object wrapping the native asynchronous lookup; a null point is sent as
        // handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeGetElevationAsync(getHandle(), point != null ? point.getHandle() : 0));
    }

    public float getElevationExaggeration() {
        return nativeGetElevationExaggeration(getHandle());
    }

    public void setElevationExaggeration(float value) {
        nativeSetElevationExaggeration(getHandle(), value);
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        // A null byte array stays null rather than becoming an empty string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public CoreNavigationConstraint getNavigationConstraint() {
        return CoreNavigationConstraint.fromValue(nativeGetNavigationConstraint(getHandle()));
    }

    public void setNavigationConstraint(CoreNavigationConstraint value) {
        // value must be non-null: value.getValue() is evaluated before the native call, so null
        // throws NullPointerException and the surface is left unchanged.
        nativeSetNavigationConstraint(getHandle(), value.getValue());
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float value) {
        nativeSetOpacity(getHandle(), value);
    }

    public boolean getIsEnabled() {
        return nativeGetIsEnabled(getHandle());
    }

    public void setIsEnabled(boolean value) {
        nativeSetIsEnabled(getHandle(), value);
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // Native code reports the status as an int, mapped back through CoreLoadStatus.fromValue;
        // onLoadStatusChanged uses the same mapping.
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
            // The wrapper itself, not the listener, is the native callback target, so native code
            // calls onLoadStatusChanged here and the weak reference decides whether the event goes
            // any further.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (this.mLoadStatusChangedCallbackHandle != 0) {
            // Unregistering needs the surface handle as well as the registration handle, so this
            // must run while mHandle still holds the live surface.
            nativeDestroySurfaceLoadStatusChangedCallback(this.mHandle, this.mLoadStatusChangedCallbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code. The event is dropped once the listener is gone.
     */
    public void onLoadStatusChanged(int status) {
        CoreLoadStatusChangedCallbackListener listener = this.mLoadStatusChangedCallbackListener != null ? this.mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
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
            nativeDestroySurfaceDoneLoadingCallback(this.mHandle, this.mDoneLoadingCallbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they
     * are disposed here.
     */
    public void onDoneLoading(long errorHandle) {
        // The error wrapper is built before the listener check so that, when no listener is
        // reachable, it can still be disposed here rather than left to finalization.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        CoreDoneLoadingCallbackListener listener = this.mDoneLoadingCallbackListener != null ? this.mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(error);
        } else if (error != null) {
            error.dispose();
        }
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // The three registrations are removed before nativeDestroy because each removal call
            // passes mHandle; run after the handle is zeroed below, they would receive 0 as the
            // surface handle.
            disposeRequestRequiredCallback();
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getters and setters pass 0 to native code rather than
            // the handle of a destroyed surface.
            this.mHandle = 0L;
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            // mHandle is read here without a check, so registering on a disposed surface passes 0
            // as the surface handle.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroySurfaceRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0L;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code. A live listener takes the objects passed in; otherwise they are
     * disposed here.
     */
    public void onRequestRequired(long valueHandle) {
        // The request wrapper is built first for the same reason as in onDoneLoading: with no live
        // listener it is disposed at once.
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

    /**
     * close delegates here, so try-with-resources and an explicit dispose share one release path
     * guarded by mDisposed.
     */
    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only Exception is caught and reported to standard error; the finally block makes
            // super.finalize run whether or not disposal threw.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSurface.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native void nativeCancelLoad(long handle);

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);
    private static native void nativeDestroySurfaceRequestRequiredCallback(long handle, long callbackHandle);
    /**
     * Returns the registration handle stored in mRequestRequiredCallbackHandle; callbackTarget is
     * the object whose onRequestRequired native code calls.
     */
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    private static native void nativeDestroySurfaceDoneLoadingCallback(long handle, long callbackHandle);

    private static native void nativeDestroySurfaceLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native long nativeGetBackgroundGrid(long handle);

    private static native long nativeGetElevationAsync(long handle, long point);

    private static native float nativeGetElevationExaggeration(long handle);

    private static native long nativeGetElevationSources(long handle);

    private static native boolean nativeGetIsEnabled(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetNavigationConstraint(long handle);

    private static native float nativeGetOpacity(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    private static native void nativeSetBackgroundGrid(long handle, long value);

    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);

    private static native void nativeSetElevationExaggeration(long handle, float value);

    private static native void nativeSetIsEnabled(long handle, boolean value);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);

    private static native void nativeSetName(long handle, String value);

    private static native void nativeSetNavigationConstraint(long handle, int value);

    private static native void nativeSetOpacity(long handle, float value);
}
