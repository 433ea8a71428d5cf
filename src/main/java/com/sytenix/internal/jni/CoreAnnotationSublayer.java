/*
 * Wraps a native annotation sublayer handle so Java callers can read its scale range, name,
 * opacity, definition expression and legend data, and can toggle its visibility; each call passes
 * mHandle to a static native method. The only way to get a wrapper is
 * createCoreAnnotationSublayerFromHandle, which adopts an existing handle. One
 * sub-layer-content-changed listener can be registered: native code is given this wrapper and
 * later calls onSubLayerContentChanged, which forwards the event to the listener if it is still
 * reachable. close, dispose and finalize all go through disposeInner, which removes the callback
 * registration before destroying the handle and runs at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native annotation sublayer handle; 0 means none. close, dispose and
 * finalize release it once. Native code reports events through the on* methods.
 */
public class CoreAnnotationSublayer implements Closeable, CoreInstanceId, CoreLayerContent {
    /**
     * Every native call passes this handle. disposeInner sets it to 0 after destroying it, so
     * calls made after dispose pass 0 instead.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Cached instance id, fetched from native on first use. It is volatile so a value set by one
     * thread is seen by the others.
     */
    private volatile Long mInstanceId;
    /**
     * The listener is held weakly, so registering it does not keep it reachable; once it has been
     * collected, events are dropped.
     */
    private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;
    /**
     * Registration token returned by nativeSetSubLayerContentChangedCallback, needed to remove
     * that registration later; 0 means nothing is registered.
     */
    private long mSubLayerContentChangedCallbackHandle;

    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyAnnotationSublayerSubLayerContentChangedCallback(long handle, long callbackHandle);
    private static native long nativeFetchLegendInfos(long handle);
    private static native boolean nativeGetCanChangeVisibility(long handle);
    private static native byte[] nativeGetDefinitionExpression(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native float nativeGetOpacity(long handle);
    private static native boolean nativeGetScaleSymbols(long handle);
    private static native boolean nativeGetShowInLegend(long handle);
    private static native long nativeGetSubLayerContents(long handle);
    private static native long nativeGetSublayerId(long handle);
    private static native boolean nativeIsVisibleAtScale(long handle, double value);
    private static native void nativeSetIsVisible(long handle, boolean isVisible);
    private static native void nativeSetShowInLegend(long handle, boolean showInLegend);
    private static native long nativeSetSubLayerContentChangedCallback(long handle, Object callbackTarget);

    static {
        // Runs when the class loads, so the environment is initialized before any native method of
        // this class is called.
        ArcGISEnvironment.initialize();
    }

    private CoreAnnotationSublayer() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAnnotationSublayer createCoreAnnotationSublayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreAnnotationSublayer wrapper = new CoreAnnotationSublayer();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        if (mInstanceId == null) {
            // Only the first call reaches native code; later calls, including calls made after
            // dispose, return the cached id.
            mInstanceId = nativeGetInstanceId(getHandle());
        }
        return mInstanceId;
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public long getSublayerId() {
        return nativeGetSublayerId(getHandle());
    }

    public String getDefinitionExpression() {
        // Native code returns UTF-8 bytes; a null array becomes a null string, not an empty one.
        byte[] bytes = nativeGetDefinitionExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    @Override
    public CoreTask fetchLegendInfos() {
        // Starts the native operation and wraps its handle in a CoreTask; the result comes through
        // that task, not from this call.
        return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
    }

    @Override
    public boolean getCanChangeVisibility() {
        return nativeGetCanChangeVisibility(getHandle());
    }

    @Override
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    @Override
    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public boolean getShowInLegend() {
        return nativeGetShowInLegend(getHandle());
    }

    @Override
    public CoreArrayObservable getSubLayerContents() {
        // Each call wraps the returned native handle in a new CoreArrayObservable.
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
    }

    @Override
    public boolean isVisibleAtScale(double value) {
        return nativeIsVisibleAtScale(getHandle(), value);
    }

    @Override
    public void setIsVisible(boolean isVisible) {
        nativeSetIsVisible(getHandle(), isVisible);
    }

    @Override
    public void setShowInLegend(boolean showInLegend) {
        nativeSetShowInLegend(getHandle(), showInLegend);
    }

    @Override
    public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one native callback is live;
        // passing null only clears it.
        disposeSubLayerContentChangedCallback();
        if (listener != null) {
            mSubLayerContentChangedCallbackListener = new WeakReference<>(listener);
            // The native side is given this wrapper, not the listener, and calls
            // onSubLayerContentChanged on it.
            mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
        }
    }

    private void disposeSubLayerContentChangedCallback() {
        if (mSubLayerContentChangedCallbackHandle != 0) {
            nativeDestroyAnnotationSublayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
            mSubLayerContentChangedCallbackHandle = 0L;
            mSubLayerContentChangedCallbackListener = null;
        }
    }

    public void onSubLayerContentChanged() {
        // The weak reference may have been cleared since registration; in that case the event is
        // ignored.
        CoreSubLayerContentChangedCallbackListener listener = mSubLayerContentChangedCallbackListener != null ? mSubLayerContentChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.subLayerContentChanged();
        }
    }

    private void disposeCallbacks() {
        disposeSubLayerContentChangedCallback();
    }

    private void disposeInner() {
        // Only the first of close, dispose or finalize, on whatever thread, performs the teardown;
        // later calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            // Callback registrations are destroyed while mHandle still holds the handle, because
            // each destroy call passes it.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Later native calls now pass 0 rather than the destroyed handle.
            mHandle = 0L;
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
            // Exceptions are printed to standard error instead of propagating out of the
            // finalizer; super.finalize runs in finally either way.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAnnotationSublayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
