/*
 * Exposes a native map image layer to Java: constructors and factories get a layer handle from
 * native code, property getters and setters forward that handle to static native methods, and
 * returned native objects are wrapped in their own wrapper types. One event, the full time extent
 * change, is registered with native code using this object as the target, comes back through
 * onFullTimeExtentChanged and is passed to a weakly held listener. Disposal removes that
 * registration first and then hands over to the superclass, which releases the layer handle.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native ArcGIS map image layer, reached through the handle of
 * CoreImageAdjustmentLayer. Native code reports events through the on* methods.
 */
public class CoreArcGISMapImageLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreTimeAware {
    /**
     * Separate from any flag in the superclass; it guards only this class's callback teardown so
     * that teardown runs once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly so that registering a listener does not keep it reachable; once the listener is
     * collected, events are dropped.
     */
    private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
    /**
     * Native registration token for the callback; 0 means nothing is registered.
     */
    private long mFullTimeExtentChangedCallbackHandle;

    private static native long nativeClone(long handle);
    private static native long nativeCreateWithItem(long item);
    private static native long nativeCreateWithURL(String url);
    private static native void nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);
    private static native long nativeFromJSON(String json);
    private static native long nativeGetFullTimeExtent(long handle);
    private static native byte[] nativeGetGeodatabaseVersion(long handle);
    private static native int nativeGetImageFormat(long handle);
    private static native boolean nativeGetIsTimeFilteringEnabled(long handle);
    private static native long nativeGetMapImageSublayers(long handle);
    private static native long nativeGetMapServiceInfo(long handle);
    private static native long nativeGetRefreshInterval(long handle);
    private static native boolean nativeGetSupportsTimeFiltering(long handle);
    private static native long nativeGetTables(long handle);
    private static native long nativeGetTimeInterval(long handle);
    private static native long nativeGetTimeOffset(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native long nativeLoadTablesAndLayers(long handle);
    private static native void nativeResetSublayers(long handle);
    private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);
    private static native void nativeSetImageFormat(long handle, int imageFormat);
    private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean isTimeFilteringEnabled);
    private static native void nativeSetRefreshInterval(long handle, long refreshInterval);
    private static native void nativeSetTimeOffset(long handle, long timeOffset);

    private CoreArcGISMapImageLayer() {
    }

    public CoreArcGISMapImageLayer(CoreItem item) {
        // A null item is sent to native code as handle 0.
        mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0L);
    }

    public CoreArcGISMapImageLayer(String url) {
        mHandle = nativeCreateWithURL(url);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcGISMapImageLayer wrapper = new CoreArcGISMapImageLayer();
        // The private constructor runs the superclass constructor implicitly; if that left a
        // handle, it is destroyed here so it does not leak when the given handle replaces it.
        if (wrapper.mHandle != 0) {
            CoreImageAdjustmentLayer.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public static CoreArcGISMapImageLayer fromJSON(String json) {
        // When nativeFromJSON returns 0, the factory returns null instead of a wrapper.
        return CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(nativeFromJSON(json));
    }

    public CoreArcGISMapImageLayer clone() {
        // The native copy is adopted by a new wrapper, which must be disposed separately from this
        // one.
        return CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(nativeClone(getHandle()));
    }

    public String getGeodatabaseVersion() {
        byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setGeodatabaseVersion(String geodatabaseVersion) {
        nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
    }

    public CoreMapServiceImageFormat getImageFormat() {
        return CoreMapServiceImageFormat.fromValue(nativeGetImageFormat(getHandle()));
    }

    public void setImageFormat(CoreMapServiceImageFormat imageFormat) {
        // A null format throws NullPointerException from getValue before any native call is made.
        nativeSetImageFormat(getHandle(), imageFormat.getValue());
    }

    public CoreVector getMapImageSublayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetMapImageSublayers(getHandle()));
    }

    public CoreArcGISMapServiceInfo getMapServiceInfo() {
        return CoreArcGISMapServiceInfo.createCoreArcGISMapServiceInfoFromHandle(nativeGetMapServiceInfo(getHandle()));
    }

    public CoreArray getTables() {
        return CoreArray.createFromHandle(nativeGetTables(getHandle()));
    }

    public String getURI() {
        byte[] bytes = nativeGetURI(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreTask loadTablesAndLayers() {
        return CoreTask.createCoreTaskFromHandle(nativeLoadTablesAndLayers(getHandle()));
    }

    public void resetSublayers() {
        nativeResetSublayers(getHandle());
    }

    public long getRefreshInterval() {
        return nativeGetRefreshInterval(getHandle());
    }

    public void setRefreshInterval(long refreshInterval) {
        nativeSetRefreshInterval(getHandle(), refreshInterval);
    }

    @Override
    public CoreTimeExtent getFullTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
    }

    @Override
    public boolean getIsTimeFilteringEnabled() {
        return nativeGetIsTimeFilteringEnabled(getHandle());
    }

    @Override
    public boolean getSupportsTimeFiltering() {
        return nativeGetSupportsTimeFiltering(getHandle());
    }

    @Override
    public CoreTimeValue getTimeInterval() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
    }

    @Override
    public CoreTimeValue getTimeOffset() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
    }

    @Override
    public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
        nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
    }

    @Override
    public void setTimeOffset(CoreTimeValue timeOffset) {
        // A null offset is sent as handle 0.
        nativeSetTimeOffset(getHandle(), timeOffset != null ? timeOffset.getHandle() : 0L);
    }

    @Override
    public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one native callback exists per
        // layer, and passing null just unregisters.
        disposeFullTimeExtentChangedCallback();
        if (listener != null) {
            mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
            // Passing this as the target lets native code call back into this wrapper; the
            // returned token is kept because removing the registration needs it.
            mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(mHandle, this);
        }
    }

    private void disposeFullTimeExtentChangedCallback() {
        // Both fields are reset together, so a second call finds 0 and does nothing.
        if (mFullTimeExtentChangedCallbackHandle != 0) {
            nativeDestroyArcGISMapImageLayerFullTimeExtentChangedCallback(mHandle, mFullTimeExtentChangedCallbackHandle);
            mFullTimeExtentChangedCallbackHandle = 0L;
            mFullTimeExtentChangedCallbackListener = null;
        }
    }

    public void onFullTimeExtentChanged() {
        // The weak reference may already be cleared, in which case the event is ignored.
        CoreFullTimeExtentChangedCallbackListener listener = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.fullTimeExtentChanged();
        }
    }

    private void disposeCallbacks() {
        disposeFullTimeExtentChangedCallback();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Only the callback is released here; the layer handle belongs to the superclass and
            // is freed by its dispose.
            disposeCallbacks();
        }
    }

    @Override
    public void dispose() {
        // The callback is removed before super.dispose runs, so its teardown can still use
        // mHandle; the finally block makes the superclass release the layer even if that teardown
        // throws.
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // A failure in callback teardown is printed rather than thrown, and super.finalize
            // still runs from the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISMapImageLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
