/*
 * Wraps a native model scene symbol created from a URI, optionally with a scale. It adds URI and
 * symbol size unit accessors, the load lifecycle and three native callback registrations to what
 * CoreMarkerSceneSymbol provides. The handle lives in the inherited mHandle. Each callback kind is
 * kept as a weakly held listener plus a registration handle, and native code calls back into
 * onLoadStatusChanged, onDoneLoading or onRequestRequired on this wrapper, which forwards to the
 * listener while it is reachable. Disposal runs in two layers: this class's own flag guards
 * removing the registrations, then the base class's dispose or finalize runs.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ModelSceneSymbol handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreModelSceneSymbol extends CoreMarkerSceneSymbol implements CoreLoadable {
    /**
     * Separate from any flag in the base class: it guards only the release of this class's
     * callback registrations, so repeated dispose or finalize calls remove them once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The listener is kept weakly so a registration does not keep it reachable; the paired handle
     * is nonzero only while a native registration exists.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateWithUri(String uri);
    private static native long nativeCreateWithUriScale(String uri, float scale);
    private static native void nativeDestroyModelSceneSymbolDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyModelSceneSymbolLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyModelSceneSymbolRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native int nativeGetSymbolSizeUnits(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    /**
     * Each passes this wrapper as the callback target and returns the registration handle that is
     * later given to the matching destroy call.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);
    private static native void nativeSetSymbolSizeUnits(long handle, int value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreModelSceneSymbol() {
        // Makes no native object: mHandle stays 0 until createCoreModelSceneSymbolFromHandle installs one.
    }

    public CoreModelSceneSymbol(String uri) {
        // Stores the new handle in the inherited mHandle, which disposal in the base class takes
        // over.
        this.mHandle = nativeCreateWithUri(uri);
    }

    public CoreModelSceneSymbol(String uri, float scale) {
        // Like the URI constructor, with the scale passed unchanged to native creation.
        this.mHandle = nativeCreateWithUriScale(uri, scale);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreModelSceneSymbol createCoreModelSceneSymbolFromHandle(long handle) {
        CoreModelSceneSymbol result = null;
        if (handle != 0) {
            result = new CoreModelSceneSymbol();
            // Calls the destroy method inherited through CoreMarkerSceneSymbol, as this class
            // declares none; any handle set during construction is released before the adopted one
            // replaces it.
            if (result.mHandle != 0) {
                CoreMarkerSceneSymbol.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getURI() {
        // The URI arrives as UTF-8 bytes; null stays null.
        byte[] bytes = nativeGetURI(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreSymbolSizeUnits getSymbolSizeUnits() {
        return CoreSymbolSizeUnits.fromValue(nativeGetSymbolSizeUnits(getHandle()));
    }

    public void setSymbolSizeUnits(CoreSymbolSizeUnits value) {
        // A null value throws NullPointerException from getValue before any native call.
        nativeSetSymbolSizeUnits(getHandle(), value.getValue());
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * Starts the native load; results arrive through the load callbacks if set, or through
     * getLoadStatus and getLoadError.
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

    private void disposeLoadStatusChangedCallback() {
        // Needs the still-valid mHandle; zeroing the registration handle and dropping the listener
        // makes a repeat call a no-op.
        long callbackHandle = this.mLoadStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyModelSceneSymbolLoadStatusChangedCallback(this.mHandle, callbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // The weak listener is stored before registering, so a callback that fires immediately
            // can find it.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLoadStatusChanged(int newStatusValue) {
        CoreLoadStatus newStatus = CoreLoadStatus.fromValue(newStatusValue);
        WeakReference<CoreLoadStatusChangedCallbackListener> listenerReference = this.mLoadStatusChangedCallbackListener;
        // A missing or collected listener means the status change is dropped.
        CoreLoadStatusChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(newStatus);
        }
    }

    private void disposeDoneLoadingCallback() {
        long callbackHandle = this.mDoneLoadingCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyModelSceneSymbolDoneLoadingCallback(this.mHandle, callbackHandle);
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
        // Without a reachable listener the error wrapper is disposed here; with one, the listener
        // receives it and this method does not dispose it.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        WeakReference<CoreDoneLoadingCallbackListener> listenerReference = this.mDoneLoadingCallbackListener;
        CoreDoneLoadingCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.doneLoading(error);
        } else {
            if (error != null) {
                error.dispose();
            }
        }
    }

    private void disposeRequestRequiredCallback() {
        long callbackHandle = this.mRequestRequiredCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyModelSceneSymbolRequestRequiredCallback(this.mHandle, callbackHandle);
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
        // Same hand-off as onDoneLoading, applied to the request wrapper.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        WeakReference<CoreRequestRequiredCallbackListener> listenerReference = this.mRequestRequiredCallbackListener;
        CoreRequestRequiredCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.requestRequired(request);
        } else {
            if (request != null) {
                request.dispose();
            }
        }
    }

    /**
     * Releases only the registrations; the native symbol itself is left to the base class.
     */
    private void disposeInner() {
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
        }
    }

    @Override
    public void dispose() {
        // Callbacks go before the base class destroys the handle.
        try {
            // The finally makes super.dispose run even if removing a registration throws, so the
            // base class's disposal still happens.
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Exceptions from releasing the callbacks are printed rather than thrown, and
        // super.finalize always runs afterwards.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreModelSceneSymbol.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
