/*
 * Wraps one native popup attachment so Java code can read its name, content type, file path, size,
 * type and whether it is local, start full-image or thumbnail tasks, and drive loading through
 * load, retryLoad and cancelLoad. Every accessor passes getHandle() to a static native method and
 * wraps the result, turning UTF-8 byte arrays into strings and int codes into enums. Three
 * callback slots let native code report load-status changes, completion and request needs through
 * onLoadStatusChanged, onDoneLoading and onRequestRequired. Those methods forward to weakly held
 * listeners. disposeInner unregisters all three slots before it destroys the handle, and an
 * AtomicBoolean limits that release to one run.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupAttachment handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupAttachment implements Closeable, CoreInstanceId, CoreLoadable {
    /**
     * Filled on the first getInstanceId call. Volatile so a value written by one thread is seen by
     * others; once set it stays readable after dispose.
     */
    private volatile Long mInstanceId;
    /**
     * Set to true by the first disposeInner, after which later close, dispose or finalize calls do
     * nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Pointer to the native object; 0 means none, both before a handle is adopted and after
     * dispose.
     */
    protected long mHandle;
    /**
     * Held weakly so registering a listener does not keep it alive; once the listener is
     * collected, load-status events from native code are dropped.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Native registration handle for the load-status slot, 0 when nothing is registered; it is
     * kept so the slot can be unregistered later.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateFullImageAsync(long handle);
    private static native long nativeCreateThumbnailAsync(long handle, int width, int height);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyPopupAttachmentDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyPopupAttachmentLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyPopupAttachmentRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeGetAttachment(long handle);
    private static native byte[] nativeGetContentType(long handle);
    private static native byte[] nativeGetFilePath(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native boolean nativeGetIsLocal(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native long nativeGetSize(long handle);
    private static native int nativeGetType(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupAttachment() {
        // Makes no native object: mHandle stays 0 until createCorePopupAttachmentFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupAttachment createCorePopupAttachmentFromHandle(long handle) {
        CorePopupAttachment result = null;
        if (handle != 0) {
            result = new CorePopupAttachment();
            // The no-argument constructor leaves mHandle at 0, so this branch does not run for
            // this class and the adopted handle is simply installed.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    @Override
    public Long getInstanceId() {
        // The first call asks native code and caches the boxed id. With no lock, racing threads
        // may each query before one write wins.
        if (this.mInstanceId == null) {
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    public CoreAttachment getAttachment() {
        // The returned wrapper adopts the native result, so the caller owns it and should dispose
        // it; a 0 handle yields null.
        return CoreAttachment.createCoreAttachmentFromHandle(nativeGetAttachment(getHandle()));
    }

    public String getContentType() {
        // Native code returns UTF-8 bytes. A null array becomes null and an empty array becomes
        // "", and the same holds for getFilePath and getName.
        byte[] bytes = nativeGetContentType(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getFilePath() {
        byte[] bytes = nativeGetFilePath(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public long getSize() {
        return nativeGetSize(getHandle());
    }

    public CorePopupAttachmentType getType() {
        // The native int code is mapped to an enum through CorePopupAttachmentType.fromValue.
        return CorePopupAttachmentType.fromValue(nativeGetType(getHandle()));
    }

    public boolean getIsLocal() {
        return nativeGetIsLocal(getHandle());
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreError getLoadError() {
        // Each call wraps a fresh handle that the caller then owns; a 0 handle gives null.
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreTask createFullImageAsync() {
        // Starts native work and returns its task wrapper without waiting for it; the result is
        // null if the native call yields 0.
        return CoreTask.createCoreTaskFromHandle(nativeCreateFullImageAsync(getHandle()));
    }

    public CoreTask createThumbnailAsync(int width, int height) {
        // Width and height go to native code with no check on this side.
        return CoreTask.createCoreTaskFromHandle(nativeCreateThumbnailAsync(getHandle(), width, height));
    }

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
        long callbackHandle = this.mLoadStatusChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Unregisters with the current mHandle, so this must run while the handle is still
            // valid; disposeInner keeps that order.
            nativeDestroyPopupAttachmentLoadStatusChangedCallback(this.mHandle, callbackHandle);
            // Zeroing the stored handle turns a second call into a no-op.
            this.mLoadStatusChangedCallbackHandle = 0L;
            this.mLoadStatusChangedCallbackListener = null;
        }
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            this.mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // Passes this wrapper as the native target, not the listener. Native events therefore
            // arrive at onLoadStatusChanged, which looks up the weak listener on each event.
            this.mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onLoadStatusChanged(int newStatusValue) {
        // The status is converted even when no listener remains to receive it.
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
            nativeDestroyPopupAttachmentDoneLoadingCallback(this.mHandle, callbackHandle);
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
        // Wraps the native error handle; 0 gives null.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        WeakReference<CoreDoneLoadingCallbackListener> listenerReference = this.mDoneLoadingCallbackListener;
        CoreDoneLoadingCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        // A live listener receives the error wrapper and with it the duty to dispose it.
        if (listener != null) {
            listener.doneLoading(error);
        } else {
            // With no listener, the wrapper is disposed here so its native error is still
            // released.
            if (error != null) {
                error.dispose();
            }
        }
    }

    private void disposeRequestRequiredCallback() {
        long callbackHandle = this.mRequestRequiredCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyPopupAttachmentRequestRequiredCallback(this.mHandle, callbackHandle);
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
        // The request handle is wrapped before the listener lookup, so it can be released
        // whichever branch runs.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        WeakReference<CoreRequestRequiredCallbackListener> listenerReference = this.mRequestRequiredCallbackListener;
        CoreRequestRequiredCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.requestRequired(request);
        } else {
            // Without a live listener nobody else holds the request, so it is disposed here.
            if (request != null) {
                request.dispose();
            }
        }
    }

    /**
     * Covers all three slots; each helper skips a slot whose handle is 0.
     */
    private void disposeCallbacks() {
        disposeLoadStatusChangedCallback();
        disposeDoneLoadingCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Callbacks are removed first because unregistering them needs the handle that the
            // next step destroys.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Once zeroed, any later accessor passes handle 0 to native code.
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
            // Does nothing if close or dispose has already run.
            disposeInner();
        } catch (Exception e) {
            // The exception is logged rather than rethrown, so the finally block still runs
            // super.finalize.
            System.err.println("Error - exception thrown in finalizer of CorePopupAttachment.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
