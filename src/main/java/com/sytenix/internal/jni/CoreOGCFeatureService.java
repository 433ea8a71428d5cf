/*
 * Wraps a native OGC feature service that is built from a URL and loaded by native code. load,
 * retryLoad and cancelLoad drive the native load, while getLoadStatus, getLoadError and
 * getServiceInfo read its state. Three optional listeners receive load status changes, the end of
 * loading and request-required events: each set method registers this object with native code,
 * which then calls the matching on method, and that method forwards to the listener if it is still
 * reachable. Native registrations are kept as callback handles and are removed before the service
 * handle itself is destroyed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OGCFeatureService handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOGCFeatureService implements Closeable, CoreLoadable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Listeners are held weakly: if the caller keeps no other reference, the listener can be
     * collected and later events are silently dropped, while the native registration stays until
     * it is cleared or disposed.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Nonzero only while a native registration exists, and the matching dispose method uses it to
     * remove that registration; the other two callback handles work the same way.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreate(String url);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyOGCFeatureServiceDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOGCFeatureServiceRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeGetCustomParameters(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetServiceInfo(long handle);
    private static native byte[] nativeGetUrl(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOGCFeatureService() {
        // Makes no native object: mHandle stays 0 until createCoreOGCFeatureServiceFromHandle installs one.
    }

    public CoreOGCFeatureService(String url) {
        // Creates a new native service for the URL, which this wrapper owns and destroys on
        // dispose.
        this.mHandle = nativeCreate(url);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOGCFeatureService createCoreOGCFeatureServiceFromHandle(long handle) {
        CoreOGCFeatureService result = null;
        if (handle != 0) {
            result = new CoreOGCFeatureService();
            // The no-argument constructor leaves mHandle at 0, so this branch is skipped and the
            // adopted handle is installed directly.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreDictionary getCustomParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
    }

    public CoreOGCFeatureServiceInfo getServiceInfo() {
        return CoreOGCFeatureServiceInfo.createCoreOGCFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
    }

    public String getUrl() {
        // A null byte array gives null; otherwise the bytes are decoded as UTF-8.
        byte[] bytes = nativeGetUrl(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public void load() {
        // load, retryLoad and cancelLoad only forward to native code on the current handle;
        // outcomes are read back through getLoadStatus and getLoadError or the registered
        // callbacks.
        nativeLoad(getHandle());
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    private void disposeLoadStatusChangedCallback() {
        // Copying the handle to a local and zeroing the field after removal makes a second call a
        // no-op, so both the setter and disposeInner can call this.
        long callbackHandle = this.mLoadStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            // The service handle is passed along with the callback handle, so this must run while
            // mHandle is still valid.
            nativeDestroyOGCFeatureServiceLoadStatusChangedCallback(this.mHandle, callbackHandle);
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // This wrapper, not the listener, is the native callback target; native code calls
            // onLoadStatusChanged on it, which looks up the listener at that moment.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLoadStatusChanged(int newStatusValue) {
        CoreLoadStatus newStatus = CoreLoadStatus.fromValue(newStatusValue);
        WeakReference<CoreLoadStatusChangedCallbackListener> listenerReference = this.mLoadStatusChangedCallbackListener;
        // The weak reference is read once into a local so the null check and the call use the same
        // listener even if the field changes meanwhile.
        CoreLoadStatusChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        // With no live listener the status is dropped; it is an enum value, so nothing needs
        // disposing.
        if (listener != null) {
            listener.loadStatusChanged(newStatus);
        }
    }

    private void disposeDoneLoadingCallback() {
        long callbackHandle = this.mDoneLoadingCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOGCFeatureServiceDoneLoadingCallback(this.mHandle, callbackHandle);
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
        // Ownership of the wrapped error passes to the listener; if none is reachable, it is
        // disposed below so its native object is released.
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
            nativeDestroyOGCFeatureServiceRequestRequiredCallback(this.mHandle, callbackHandle);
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
        // As with onDoneLoading, the request goes to the listener when one is reachable and is
        // otherwise disposed here.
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

    private void disposeCallbacks() {
        // Each of the three removals is a no-op when its callback was never set or was already
        // cleared.
        disposeLoadStatusChangedCallback();
        disposeDoneLoadingCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed before nativeDestroy because their removal passes mHandle,
            // which is destroyed and then set to 0 just below.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
    }

    public long getHandle() {
        return this.mHandle;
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
            // Exceptions are logged to standard error instead of thrown, and super.finalize always
            // runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreOGCFeatureService.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
