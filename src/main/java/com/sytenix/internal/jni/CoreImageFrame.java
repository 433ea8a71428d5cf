/*
 * Wraps a native image frame, built from a URI or a CoreImage together with either an envelope
 * extent or a polygon quadrilateral, and exposes its image, URI, geometry and load state through
 * the CoreLoadable operations. Each getter asks native code for a handle and wraps it in a new
 * proxy. Three callback slots each keep a weak listener and a native registration handle. Native
 * code calls back into this object, and its on... methods forward each event to the listener if
 * that listener is still reachable. disposeInner removes all registrations before it destroys the
 * frame itself.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native image frame object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreImageFrame implements Closeable, CoreLoadable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Set to true by the first disposeInner, so later calls do nothing, even when they come from
     * another thread.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    /**
     * Held weakly, so this proxy does not keep the listener alive; once the listener is collected,
     * get() returns null and events for it are dropped.
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    /**
     * Registration handle returned by native code; 0 means nothing is registered, which is what
     * each dispose helper tests before unregistering.
     */
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateWithImageExtent(long image, long extent);
    private static native long nativeCreateWithImageQuadrilateral(long image, long quadrilateral);
    private static native long nativeCreateWithUri(String uri);
    private static native long nativeCreateWithUriExtent(String uri, long extent);
    private static native long nativeCreateWithUriQuadrilateral(String uri, long quadrilateral);
    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyImageFrameDoneLoadingCallback(long handle, long callbackHandle);
    private static native void nativeDestroyImageFrameLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyImageFrameRequestRequiredCallback(long handle, long callbackHandle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetImage(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native long nativeGetQuadrilateral(long handle);
    private static native byte[] nativeGetUri(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object callbackTarget);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackTarget);
    private static native long nativeSetRequestRequiredCallback(long handle, Object callbackTarget);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreImageFrame() {
    }

    public CoreImageFrame(String uri) {
        mHandle = nativeCreateWithUri(uri);
    }

    public CoreImageFrame(String uri, CoreEnvelope extent) {
        // A null extent is sent to native code as handle 0; the same null-to-0 mapping is used for
        // every object argument of these constructors.
        mHandle = nativeCreateWithUriExtent(uri, extent != null ? extent.getHandle() : 0);
    }

    public CoreImageFrame(String uri, CorePolygon quadrilateral) {
        mHandle = nativeCreateWithUriQuadrilateral(uri, quadrilateral != null ? quadrilateral.getHandle() : 0);
    }

    public CoreImageFrame(CoreImage image, CoreEnvelope extent) {
        mHandle = nativeCreateWithImageExtent(image != null ? image.getHandle() : 0, extent != null ? extent.getHandle() : 0);
    }

    public CoreImageFrame(CoreImage image, CorePolygon quadrilateral) {
        mHandle = nativeCreateWithImageQuadrilateral(image != null ? image.getHandle() : 0, quadrilateral != null ? quadrilateral.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreImageFrame createCoreImageFrameFromHandle(long handle) {
        CoreImageFrame proxy = null;
        if (handle != 0) {
            proxy = new CoreImageFrame();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreImageFrame.nativeDestroy(proxy.mHandle);
            }
            // The proxy now owns this handle: its dispose, close or finalize destroys it through
            // nativeDestroy.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreImage getImage() {
        // createCoreImageFromHandle turns a 0 result into null; otherwise the caller gets a new
        // CoreImage that owns the returned handle and destroys it when closed.
        return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
    }

    public String getUri() {
        // Native code returns the URI as bytes, which are decoded here as UTF-8; a null array
        // gives a null string.
        byte[] bytes = nativeGetUri(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public CorePolygon getQuadrilateral() {
        return CorePolygon.createCorePolygonFromHandle(nativeGetQuadrilateral(getHandle()));
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        // The native int status is mapped to the enum through CoreLoadStatus.fromValue.
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    @Override
    public void load() {
        // load, retryLoad and cancelLoad only forward to native code; outcomes are seen through
        // getLoadStatus, getLoadError and the registered callbacks.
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
        // at most one registration at a time; null only clears it
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // Native code is given this proxy, not the listener, so every event passes through
            // onLoadStatusChanged; the returned handle is kept for unregistering.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            // Takes the frame's mHandle, so this must run while that handle is still set;
            // disposeInner calls it before nativeDestroy and before zeroing mHandle.
            nativeDestroyImageFrameLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            // Zeroing both fields makes a second call a no-op.
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onLoadStatusChanged(int loadStatus) {
        CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
        // A reference that was never set, one cleared by a dispose helper and a collected listener
        // all give null, and the event is then ignored.
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(loadStatusValue);
        }
    }

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeDoneLoadingCallback();
        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyImageFrameDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onDoneLoading(long error) {
        // The native error is wrapped first so that the wrapper can either be handed to the
        // listener or disposed below.
        CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // The listener receives the wrapper; this method does not dispose it in that case.
            listener.doneLoading(errorValue);
        } else {
            // With no live listener nothing else holds the wrapper, so its native error is
            // released here; a null wrapper needs nothing.
            if (errorValue != null) {
                errorValue.dispose();
            }
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyImageFrameRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onRequestRequired(long request) {
        // Same pattern as onDoneLoading: the request is wrapped, then either passed on or
        // disposed.
        CoreRequest requestValue = CoreRequest.createCoreRequestFromHandle(request);
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(requestValue);
        } else {
            if (requestValue != null) {
                requestValue.dispose();
            }
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // The callback registrations are removed first because each native unregister call
            // needs the frame handle, which nativeDestroy invalidates and the step below zeroes.
            disposeLoadStatusChangedCallback();
            disposeDoneLoadingCallback();
            disposeRequestRequiredCallback();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed so that getHandle returns 0 afterwards and the guarded branch above is never
            // taken again.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception from disposal is printed rather than thrown, and super.finalize still
            // runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreImageFrame.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
