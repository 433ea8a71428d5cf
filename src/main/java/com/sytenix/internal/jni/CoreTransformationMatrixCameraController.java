/*
 * Adds a transformation matrix, an origin camera, a clipping distance and a translation factor to
 * the camera controller base, each read or written through the inherited handle. Two optional
 * change callbacks are registered by passing this wrapper to native code as the target. Native
 * code then calls onOriginCameraChanged or onTranslationFactorChanged, and each forwards to a
 * weakly held listener. Every registration has its own native handle, and dispose removes both
 * registrations before the base class releases the controller.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native transformation matrix camera controller object.
 * The base class owns the handle and releases it once.
 */
public class CoreTransformationMatrixCameraController extends CoreCameraController {
    /**
     * Held weakly, so registering does not keep the listener alive. The caller must hold its own
     * strong reference, or events stop arriving.
     */
    private WeakReference<CoreOriginCameraChangedCallbackListener> mOriginCameraChangedCallbackListener;
    /**
     * The native registration handle. A value of 0 means nothing is registered, which turns the
     * dispose helper into a no-op.
     */
    private long mOriginCameraChangedCallbackHandle;
    private WeakReference<CoreTranslationFactorChangedCallbackListener> mTranslationFactorChangedCallbackListener;
    private long mTranslationFactorChangedCallbackHandle;
    /**
     * This class's own flag, and it guards only the callback teardown in disposeInner.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreTransformationMatrixCameraController() {
        this.mHandle = nativeCreate();
    }

    public CoreTransformationMatrixCameraController(CoreCamera camera) {
        // A null camera is passed as handle 0.
        this.mHandle = nativeCreateWithCamera(camera != null ? camera.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTransformationMatrixCameraController createCoreTransformationMatrixCameraControllerFromHandle(long handle) {
        CoreTransformationMatrixCameraController result = null;
        if (handle != 0) {
            // The public constructor allocates a native controller, so the branch below does run
            // here. That fresh object is destroyed through the base class's nativeDestroy and then
            // replaced by the adopted handle.
            result = new CoreTransformationMatrixCameraController();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreCameraController.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreCamera getOriginCamera() {
        return CoreCamera.createCoreCameraFromHandle(nativeGetOriginCamera(getHandle()));
    }

    public double getClippingDistance() {
        return nativeGetClippingDistance(getHandle());
    }

    public void setClippingDistance(double clippingDistance) {
        nativeSetClippingDistance(getHandle(), clippingDistance);
    }

    public CoreTransformationMatrix getTransformationMatrix() {
        // Each call wraps a new handle in its own CoreTransformationMatrix, which the caller
        // closes when done.
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(getHandle()));
    }

    public void setTransformationMatrix(CoreTransformationMatrix transformationMatrix) {
        // A null matrix is sent as handle 0, and setOriginCamera does the same with a null camera.
        nativeSetTransformationMatrix(getHandle(), transformationMatrix != null ? transformationMatrix.getHandle() : 0);
    }

    public double getTranslationFactor() {
        return nativeGetTranslationFactor(getHandle());
    }

    public void setOriginCamera(CoreCamera camera) {
        nativeSetOriginCamera(getHandle(), camera != null ? camera.getHandle() : 0);
    }

    public void setTranslationFactor(double translationFactor) {
        nativeSetTranslationFactor(getHandle(), translationFactor);
    }

    public void setOriginCameraChangedCallback(CoreOriginCameraChangedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeOriginCameraChangedCallback();
        if (listener != null) {
            this.mOriginCameraChangedCallbackListener = new WeakReference<>(listener);
            // The wrapper is registered as the native target, and the listener itself is never
            // passed to native code. The returned handle is kept so the registration can be
            // removed later.
            this.mOriginCameraChangedCallbackHandle = nativeSetOriginCameraChangedCallback(this.mHandle, this);
        }
    }

    private void disposeOriginCameraChangedCallback() {
        // Unregistering uses the current controller handle, so this must run before that handle is
        // released. Clearing the listener as well means a late onOriginCameraChanged finds nothing
        // to call.
        if (this.mOriginCameraChangedCallbackHandle != 0) {
            nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(this.mHandle, this.mOriginCameraChangedCallbackHandle);
            this.mOriginCameraChangedCallbackHandle = 0L;
            this.mOriginCameraChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code. The event is dropped once the listener is gone.
     */
    public void onOriginCameraChanged() {
        // Both a field cleared by the dispose helper and a collected listener give null here.
        CoreOriginCameraChangedCallbackListener listener = this.mOriginCameraChangedCallbackListener != null ? this.mOriginCameraChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.originCameraChanged();
        }
    }

    public void setTranslationFactorChangedCallback(CoreTranslationFactorChangedCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeTranslationFactorChangedCallback();
        if (listener != null) {
            this.mTranslationFactorChangedCallbackListener = new WeakReference<>(listener);
            // Follows the origin camera scheme: a weak listener reference plus a native
            // registration handle kept for later removal.
            this.mTranslationFactorChangedCallbackHandle = nativeSetTranslationFactorChangedCallback(this.mHandle, this);
        }
    }

    private void disposeTranslationFactorChangedCallback() {
        if (this.mTranslationFactorChangedCallbackHandle != 0) {
            nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(this.mHandle, this.mTranslationFactorChangedCallbackHandle);
            this.mTranslationFactorChangedCallbackHandle = 0L;
            this.mTranslationFactorChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code. The event is dropped once the listener is gone.
     */
    public void onTranslationFactorChanged() {
        CoreTranslationFactorChangedCallbackListener listener = this.mTranslationFactorChangedCallbackListener != null ? this.mTranslationFactorChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.translationFactorChanged();
        }
    }

    private void disposeInner() {
        // compareAndSet lets callback teardown run once, while the handle is still valid.
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeOriginCameraChangedCallback();
            disposeTranslationFactorChangedCallback();
        }
    }

    @Override
    public void dispose() {
        // The finally block makes the base class release the controller even if removing a
        // callback throws.
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Callback teardown runs first, then the base finalizer in the finally block. An exception
        // is printed, not rethrown.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrixCameraController.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithCamera(long camera);

    private static native void nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(long handle, long callbackHandle);

    private static native void nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(long handle, long callbackHandle);

    private static native double nativeGetClippingDistance(long handle);

    private static native long nativeGetOriginCamera(long handle);

    private static native long nativeGetTransformationMatrix(long handle);

    private static native double nativeGetTranslationFactor(long handle);

    private static native void nativeSetClippingDistance(long handle, double clippingDistance);

    private static native void nativeSetOriginCamera(long handle, long camera);

    /**
     * Takes the Java object that native code calls back into, and returns the registration handle
     * the setter stores.
     */
    private static native long nativeSetOriginCameraChangedCallback(long handle, Object callbackTarget);

    private static native void nativeSetTransformationMatrix(long handle, long transformationMatrix);

    private static native void nativeSetTranslationFactor(long handle, double translationFactor);

    private static native long nativeSetTranslationFactorChangedCallback(long handle, Object callbackTarget);
}
