/*
 * Wraps a native raster layer made from an item or a raster, or adopted from a handle. It forwards
 * renderer, popup and time settings to native getters and setters and wraps the returned handles
 * in Java wrappers. It adds one event channel, full-time-extent changes, kept as a weakly held
 * listener plus a native registration handle, and native calls onFullTimeExtentChanged on this
 * wrapper. Its own disposal only removes that registration; dispose and finalize then hand over to
 * the base class, which owns the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RasterLayer handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRasterLayer extends CoreImageAdjustmentLayer implements CorePopupSource, CoreTimeAware {
    /**
     * Separate from any flag in the base class; it guards only this class's callback removal, so
     * that removal runs once even when both dispose and finalize occur.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly, so a listener with no other strong reference can be collected, after which
     * events are silently dropped.
     */
    private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
    /**
     * Registration handle from native; 0 means no callback is registered.
     */
    private long mFullTimeExtentChangedCallbackHandle;

    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithRaster(long raster);
    private static native void nativeDestroyRasterLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);
    private static native long nativeGetFullTimeExtent(long handle);
    private static native boolean nativeGetIsPopupEnabled(long handle);
    private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
    private static native long nativeGetPopupDefinition(long handle);
    private static native long nativeGetRaster(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native boolean nativeGetSupportsTimeFiltering(long handle);
    private static native long nativeGetTimeInterval(long handle);
    private static native long nativeGetTimeOffset(long handle);
    private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetIsPopupEnabled(long handle, boolean value);
    private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);
    private static native void nativeSetPopupDefinition(long handle, long value);
    private static native void nativeSetRenderer(long handle, long value);
    private static native void nativeSetTimeOffset(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRasterLayer() {
        // Makes no native object: mHandle stays 0 until createCoreRasterLayerFromHandle installs one.
    }

    public CoreRasterLayer(CoreItem item) {
        // A null item is sent as handle 0.
        this.mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
    }

    public CoreRasterLayer(CoreRaster raster) {
        // A null raster is sent as handle 0.
        this.mHandle = nativeCreateWithRaster(raster != null ? raster.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRasterLayer createCoreRasterLayerFromHandle(long handle) {
        CoreRasterLayer result = null;
        if (handle != 0) {
            // The no-argument constructor leaves mHandle at 0, so the destroy below is skipped and
            // the handle is adopted directly.
            result = new CoreRasterLayer();
            if (result.mHandle != 0) {
                // Goes through CoreImageAdjustmentLayer's native destroy entry point.
                CoreImageAdjustmentLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreRaster getRaster() {
        return CoreRaster.createCoreRasterFromHandle(nativeGetRaster(getHandle()));
    }

    public CoreRasterRenderer getRenderer() {
        // Uses the generic CoreRasterRenderer.createFromHandle, so the wrapper type returned is
        // whatever that factory builds for the handle.
        return CoreRasterRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public void setRenderer(CoreRasterRenderer value) {
        // A null renderer is sent as handle 0.
        nativeSetRenderer(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    public void setPopupDefinition(CorePopupDefinition value) {
        nativeSetPopupDefinition(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public boolean getIsPopupEnabled() {
        return nativeGetIsPopupEnabled(getHandle());
    }

    public void setIsPopupEnabled(boolean value) {
        nativeSetIsPopupEnabled(getHandle(), value);
    }

    public CoreTimeExtent getFullTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
    }

    public boolean getIsTimeFilteringEnabled() {
        return nativeGetIsTimeFilteringEnabled(getHandle());
    }

    public void setIsTimeFilteringEnabled(boolean value) {
        nativeSetIsTimeFilteringEnabled(getHandle(), value);
    }

    public boolean getSupportsTimeFiltering() {
        return nativeGetSupportsTimeFiltering(getHandle());
    }

    public CoreTimeValue getTimeInterval() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
    }

    public CoreTimeValue getTimeOffset() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
    }

    public void setTimeOffset(CoreTimeValue value) {
        // A null time value is sent as handle 0.
        nativeSetTimeOffset(getHandle(), value != null ? value.getHandle() : 0L);
    }

    private void disposeFullTimeExtentChangedCallback() {
        long callbackHandle = this.mFullTimeExtentChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Needs the layer handle still live, which is why dispose runs this before the base
            // class destroys it.
            nativeDestroyRasterLayerFullTimeExtentChangedCallback(this.mHandle, callbackHandle);
            this.mFullTimeExtentChangedCallbackHandle = 0L;
            this.mFullTimeExtentChangedCallbackListener = null;
        }
    }

    public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeFullTimeExtentChangedCallback();
        if (listener != null) {
            this.mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
            // This wrapper is the native target, so native calls onFullTimeExtentChanged here
            // while the listener stays weakly held.
            this.mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onFullTimeExtentChanged() {
        WeakReference<CoreFullTimeExtentChangedCallbackListener> listenerReference = this.mFullTimeExtentChangedCallbackListener;
        CoreFullTimeExtentChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        // The event carries no data; with a cleared or collected listener it is ignored.
        if (listener != null) {
            listener.fullTimeExtentChanged();
        }
    }

    private void disposeInner() {
        // Only the first call removes the callback; a later finalize after dispose skips it.
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeFullTimeExtentChangedCallback();
        }
    }

    @Override
    public void dispose() {
        // Callbacks go before the base class destroys the handle.
        try {
            disposeInner();
        } finally {
            // Runs even if callback removal throws, so the base class still destroys the handle.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Only the callback is removed here; releasing the handle is left to super.finalize in
            // the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRasterLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
