/*
 * Wraps a native picture fill symbol, built empty, from a URL string or from a CoreImage handle.
 * It forwards each appearance property (angle, size, offsets, opacity, scale) and the load
 * operations to static native methods keyed by getHandle(). As a CoreLoadable it has load,
 * retryLoad and cancelLoad, status and error reads, and three notifications (load status, done
 * loading, request required), each registering this wrapper as the native callback target while
 * keeping the listener weakly. The on... entry points turn native values into Java wrappers before
 * forwarding; when no listener is alive, onDoneLoading and onRequestRequired dispose the wrapper
 * they built. dispose and finalize unregister the callbacks through disposeInner before deferring
 * to the base class.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PictureFillSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CorePictureFillSymbol extends CoreFillSymbol implements CoreLoadable {
    /**
     * Guards only the release of the three callbacks; the handle itself is left to the base class.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Listeners are held weakly, so a listener with no other reference can be collected, after
     * which its notifications are dropped or, for wrapped arguments, disposed.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * A value of 0 means not registered, and the dispose helpers test for exactly that.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreate();
    private static native long nativeCreateWithImage(long image);
    private static native long nativeCreateWithUrl(String url);
    private static native void nativeDestroyPictureFillSymbolDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyPictureFillSymbolLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyPictureFillSymbolRequestRequiredCallback(long handle, long callbackHandle);
    private static native double nativeGetAngle(long handle);
    private static native float nativeGetHeight(long handle);
    private static native long nativeGetImage(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native double nativeGetOffsetX(long handle);
    private static native double nativeGetOffsetY(long handle);
    private static native float nativeGetOpacity(long handle);
    private static native double nativeGetScaleX(long handle);
    private static native double nativeGetScaleY(long handle);
    private static native byte[] nativeGetUrl(long handle);
    private static native float nativeGetWidth(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native void nativeSetAngle(long handle, double value);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native void nativeSetHeight(long handle, float value);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetOffsetX(long handle, double value);
    private static native void nativeSetOffsetY(long handle, double value);
    private static native void nativeSetOpacity(long handle, float value);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native void nativeSetScaleX(long handle, double value);
    private static native void nativeSetScaleY(long handle, double value);
    private static native void nativeSetWidth(long handle, float value);
    private static native long nativeToMultilayerSymbol(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    /**
     * Creates a real native symbol, so createCorePictureFillSymbolFromHandle pays for one create
     * and one destroy before adopting its handle.
     */
    public CorePictureFillSymbol() {
        this.mHandle = nativeCreate();
    }

    public CorePictureFillSymbol(String url) {
        // The URL string goes to native code as given; null is not checked here.
        this.mHandle = nativeCreateWithUrl(url);
    }

    public CorePictureFillSymbol(CoreImage image) {
        // A null image is sent as handle 0.
        this.mHandle = nativeCreateWithImage(image != null ? image.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePictureFillSymbol createCorePictureFillSymbolFromHandle(long handle) {
        CorePictureFillSymbol result = null;
        // Handle 0 returns null without building a wrapper or a native symbol.
        if (handle != 0) {
            result = new CorePictureFillSymbol();
            // Because the no-arg constructor calls nativeCreate, this branch runs whenever that
            // create returned nonzero, e.g. adopting handle h first builds a throwaway symbol,
            // destroys it via CoreFillSymbol.nativeDestroy, then stores h.
            if (result.mHandle != 0) {
                CoreFillSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public double getAngle() {
        return nativeGetAngle(getHandle());
    }

    public void setAngle(double value) {
        nativeSetAngle(getHandle(), value);
    }

    /**
     * Height, width and opacity are floats, unlike the double angle, offsets and scales, so
     * callers holding doubles must narrow them; no range check is made on either side.
     */
    public float getHeight() {
        return nativeGetHeight(getHandle());
    }

    public void setHeight(float value) {
        nativeSetHeight(getHandle(), value);
    }

    public CoreImage getImage() {
        return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
    }

    public double getOffsetX() {
        return nativeGetOffsetX(getHandle());
    }

    public void setOffsetX(double value) {
        nativeSetOffsetX(getHandle(), value);
    }

    public double getOffsetY() {
        return nativeGetOffsetY(getHandle());
    }

    public void setOffsetY(double value) {
        nativeSetOffsetY(getHandle(), value);
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public void setOpacity(float value) {
        nativeSetOpacity(getHandle(), value);
    }

    public double getScaleX() {
        return nativeGetScaleX(getHandle());
    }

    public void setScaleX(double value) {
        nativeSetScaleX(getHandle(), value);
    }

    public double getScaleY() {
        return nativeGetScaleY(getHandle());
    }

    public void setScaleY(double value) {
        nativeSetScaleY(getHandle(), value);
    }

    public String getUrl() {
        // Native code returns the URL as bytes, and they are decoded as UTF-8.
        byte[] bytes = nativeGetUrl(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        // A null byte array gives null instead of reaching the String constructor, which would
        // throw on null.
        return null;
    }

    public float getWidth() {
        return nativeGetWidth(getHandle());
    }

    public void setWidth(float value) {
        nativeSetWidth(getHandle(), value);
    }

    /**
     * The native integer is mapped through CoreLoadStatus.fromValue, the same conversion
     * onLoadStatusChanged uses.
     */
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * The native conversion returns a new handle, which is wrapped as a
     * CoreMultilayerPolygonSymbol.
     */
    public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
        return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
    }

    /**
     * load, retryLoad and cancelLoad only forward; their progress can be seen through
     * getLoadStatus, getLoadError or the callbacks registered below.
     */
    public void load() {
        nativeLoad(getHandle());
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Unregisters with this.mHandle directly, so it must run before the base class releases the
     * handle.
     */
    private void disposeLoadStatusChangedCallback() {
        long callbackHandle = this.mLoadStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyPictureFillSymbolLoadStatusChangedCallback(this.mHandle, callbackHandle);
            // Zeroing the handle and dropping the listener make a second call a no-op.
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Replacing a listener costs one native unregister and one register, even for the same
     * listener.
     */
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // The native target is this wrapper, so native code calls onLoadStatusChanged here.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLoadStatusChanged(int newStatusValue) {
        // The conversion runs before the listener check, so it happens even when nobody listens;
        // nothing is disposed on this path.
        CoreLoadStatus newStatus = CoreLoadStatus.fromValue(newStatusValue);
        WeakReference<CoreLoadStatusChangedCallbackListener> listenerReference = this.mLoadStatusChangedCallbackListener;
        CoreLoadStatusChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(newStatus);
        }
    }

    private void disposeDoneLoadingCallback() {
        long callbackHandle = this.mDoneLoadingCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyPictureFillSymbolDoneLoadingCallback(this.mHandle, callbackHandle);
            this.mDoneLoadingCallbackHandle = 0L;
            this.mDoneLoadingCallbackListener = null;
        }
    }

    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeDoneLoadingCallback();
        if (listener != null) {
            this.mDoneLoadingCallbackListener = new WeakReference<>(listener);
            this.mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onDoneLoading(long errorHandle) {
        // The error is wrapped before the listener check, because whichever branch follows must
        // take charge of it.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        WeakReference<CoreDoneLoadingCallbackListener> listenerReference = this.mDoneLoadingCallbackListener;
        CoreDoneLoadingCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // On this branch the wrapper is handed on to the listener and not disposed here.
            listener.doneLoading(error);
        } else {
            // With no live listener, the wrapper is disposed at once so its native error is not
            // left held; the null check allows for the factory returning null.
            if (error != null) {
                error.dispose();
            }
        }
    }

    private void disposeRequestRequiredCallback() {
        long callbackHandle = this.mRequestRequiredCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyPictureFillSymbolRequestRequiredCallback(this.mHandle, callbackHandle);
            this.mRequestRequiredCallbackHandle = 0L;
            this.mRequestRequiredCallbackListener = null;
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeRequestRequiredCallback();
        if (listener != null) {
            this.mRequestRequiredCallbackListener = new WeakReference<>(listener);
            this.mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onRequestRequired(long requestHandle) {
        // Wrapped first, like the error in onDoneLoading, so one of the two branches below always
        // takes charge of the request.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        WeakReference<CoreRequestRequiredCallbackListener> listenerReference = this.mRequestRequiredCallbackListener;
        CoreRequestRequiredCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.requestRequired(request);
        } else {
            // Without a live listener, the request wrapper is disposed here; the null check allows
            // for the factory returning null.
            if (request != null) {
                request.dispose();
            }
        }
    }

    private void disposeInner() {
        // The first caller of dispose or finalize flips the flag; later calls skip all three
        // unregisters.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Order is load status, done loading, request required; each helper is skipped when
            // its handle is 0.
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
        }
    }

    @Override
    public void dispose() {
        // Callbacks go before the base class destroys the handle.
        try {
            disposeInner();
        } finally {
            // Being in finally, the base dispose runs even if an unregister throws, and the
            // exception still propagates afterwards.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // The failure is printed to standard error and not rethrown, so super.finalize() still
            // runs; Errors are not caught here.
            System.err.println("Error - exception thrown in finalizer of CorePictureFillSymbol.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
