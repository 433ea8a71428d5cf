package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml tour object reached through mHandle.
 * Disposal is inherited from CoreKMLNode.
 */
public class CoreKMLTour extends CoreKMLNode {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreTourStatusChangedCallbackCallbackListener> mTourStatusChangedCallbackListener;
    private long mTourStatusChangedCallbackHandle;

    private static native void nativeDestroyKMLTourTourStatusChangedCallback(long handle, long callbackHandle);
    private static native int nativeGetTourStatus(long handle);
    private static native long nativeSetTourStatusChangedCallback(long handle, Object callbackTarget);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreKMLTour() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLTour createCoreKMLTourFromHandle(long handle) {
        CoreKMLTour proxy = null;
        if (handle != 0) {
            proxy = new CoreKMLTour();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLNode.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreKMLTourStatus getTourStatus() {
        return CoreKMLTourStatus.fromValue(nativeGetTourStatus(getHandle()));
    }

    public void setTourStatusChangedCallback(CoreTourStatusChangedCallbackCallbackListener listener) {
        // at most one registration at a time; null only clears it
        disposeTourStatusChangedCallback();
        if (listener != null) {
            mTourStatusChangedCallbackListener = new WeakReference<>(listener);
            mTourStatusChangedCallbackHandle = nativeSetTourStatusChangedCallback(mHandle, this);
        }
    }

    private void disposeTourStatusChangedCallback() {
        if (mTourStatusChangedCallbackHandle != 0) {
            nativeDestroyKMLTourTourStatusChangedCallback(mHandle, mTourStatusChangedCallbackHandle);
            mTourStatusChangedCallbackHandle = 0;
            mTourStatusChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code; objects that no live listener takes are disposed here.
     */
    public void onTourStatusChanged(int kmlTourStatus) {
        CoreKMLTourStatus kmlTourStatusValue = CoreKMLTourStatus.fromValue(kmlTourStatus);
        CoreTourStatusChangedCallbackCallbackListener listener = mTourStatusChangedCallbackListener != null ? mTourStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.tourStatusChangedCallback(kmlTourStatusValue);
        }
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeTourStatusChangedCallback();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLTour.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
