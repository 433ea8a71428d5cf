/*
 * Wraps a native WMS map layer, adding service-specific getters and setters, time filtering and
 * one optional full-time-extent-changed callback on top of the image adjustment layer it extends.
 * Each accessor passes the inherited handle to a static native method and wraps the returned
 * handle, byte array or int in a Java type. Callback teardown lives here, while the base class
 * releases the handle itself. Dispose runs this class's teardown before the base's, so the
 * callback is removed while the handle is still usable.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native WMS layer object.
 * The base class owns the handle and releases it once.
 */
public class CoreWMSLayer extends CoreImageAdjustmentLayer implements CoreRefreshable, CoreTimeAware {
    /**
     * Held weakly, so registering does not keep the listener alive; the caller must hold a strong
     * reference to it, or events stop once it is collected.
     */
    private WeakReference<CoreFullTimeExtentChangedCallbackListener> mFullTimeExtentChangedCallbackListener;
    /**
     * Native registration token; 0 means no callback is registered, which is what the teardown
     * method checks before calling native code.
     */
    private long mFullTimeExtentChangedCallbackHandle;
    /**
     * Separate from any flag in the base class; it guards only this class's callback teardown, so
     * repeated dispose or finalize calls remove the registration once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Used only by the handle-adopting factory, which overwrites mHandle right after construction.
     */
    private CoreWMSLayer() {
    }

    public CoreWMSLayer(CoreItem item) {
        // A null item is passed to native code as handle 0.
        this.mHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    public CoreWMSLayer(String url, CoreVector layerNames) {
        // A null layerNames vector is passed as handle 0; the url goes to native code unchanged.
        this.mHandle = nativeCreateWithUrlLayerNames(url, layerNames != null ? layerNames.getHandle() : 0);
    }

    public CoreWMSLayer(CoreVector layerInfos) {
        this.mHandle = nativeCreateWithLayerInfos(layerInfos != null ? layerInfos.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreWMSLayer createCoreWMSLayerFromHandle(long handle) {
        CoreWMSLayer result = null;
        if (handle != 0) {
            result = new CoreWMSLayer();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                // Uses the base class's destroy because this class declares no nativeDestroy of
                // its own.
                CoreImageAdjustmentLayer.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreDictionary getCustomParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
    }

    public CoreVector getLayerInfos() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayerInfos(getHandle()));
    }

    public CoreVector getLayerNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLayerNames(getHandle()));
    }

    public CoreMapServiceImageFormat getPreferredImageFormat() {
        return CoreMapServiceImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
    }

    public void setPreferredImageFormat(CoreMapServiceImageFormat mapServiceImageFormat) {
        // The format must not be null: getValue is called on it before any native call, so null
        // throws NullPointerException.
        nativeSetPreferredImageFormat(getHandle(), mapServiceImageFormat.getValue());
    }

    public CoreArrayObservable getSublayers() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSublayers(getHandle()));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        // Null bytes from native code give a null string rather than an empty one.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreWMSVersion getVersion() {
        return CoreWMSVersion.fromValue(nativeGetVersion(getHandle()));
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
    public void setIsTimeFilteringEnabled(boolean value) {
        nativeSetIsTimeFilteringEnabled(getHandle(), value);
    }

    @Override
    public void setTimeOffset(CoreTimeValue value) {
        // A null offset is sent to native code as handle 0.
        nativeSetTimeOffset(getHandle(), value != null ? value.getHandle() : 0);
    }

    @Override
    public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeFullTimeExtentChangedCallback();
        if (listener != null) {
            this.mFullTimeExtentChangedCallbackListener = new WeakReference<>(listener);
            // Passes this wrapper as the native callback target, so events reach the listener
            // through onFullTimeExtentChanged.
            this.mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(this.mHandle, this);
        }
    }

    private void disposeFullTimeExtentChangedCallback() {
        if (this.mFullTimeExtentChangedCallbackHandle != 0) {
            // Passes mHandle, so this must run before the base class releases the handle.
            nativeDestroyWMSLayerFullTimeExtentChangedCallback(this.mHandle, this.mFullTimeExtentChangedCallbackHandle);
            this.mFullTimeExtentChangedCallbackHandle = 0L;
            this.mFullTimeExtentChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code. The event is dropped once the listener is gone.
     */
    public void onFullTimeExtentChanged() {
        // get() can return null once the listener has been collected even though the weak
        // reference itself is still set; the event is then dropped.
        CoreFullTimeExtentChangedCallbackListener listener = this.mFullTimeExtentChangedCallbackListener != null ? this.mFullTimeExtentChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.fullTimeExtentChanged();
        }
    }

    private void disposeInner() {
        // compareAndSet lets callback teardown run once, while the handle is still valid.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Only the callback is torn down here; the native layer handle is left for the base
            // class's dispose.
            disposeFullTimeExtentChangedCallback();
        }
    }

    @Override
    public void dispose() {
        try {
            disposeInner();
        } finally {
            // In a finally block, so the base class still releases the handle even if callback
            // teardown throws.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Teardown runs before super.finalize, keeping the same order as dispose.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreWMSLayer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreateWithItem(long item);

    private static native long nativeCreateWithLayerInfos(long layerInfos);

    private static native long nativeCreateWithUrlLayerNames(String url, long layerNames);

    private static native void nativeDestroyWMSLayerFullTimeExtentChangedCallback(long handle, long callbackHandle);

    private static native long nativeGetCustomParameters(long handle);

    private static native long nativeGetFullTimeExtent(long handle);

    private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

    private static native long nativeGetLayerInfos(long handle);

    private static native long nativeGetLayerNames(long handle);

    private static native int nativeGetPreferredImageFormat(long handle);

    private static native long nativeGetSublayers(long handle);

    private static native boolean nativeGetSupportsTimeFiltering(long handle);

    private static native long nativeGetTimeInterval(long handle);

    private static native long nativeGetTimeOffset(long handle);

    private static native byte[] nativeGetURL(long handle);

    private static native int nativeGetVersion(long handle);

    private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callbackTarget);

    private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);

    private static native void nativeSetPreferredImageFormat(long handle, int mapServiceImageFormat);

    private static native void nativeSetTimeOffset(long handle, long value);
}
