/*
 * Wraps a native orbit-location camera controller behind a long handle. The constructors or
 * createCoreOrbitLocationCameraControllerFromHandle fill mHandle, and every getter, setter and
 * moveCameraAsync passes getHandle() straight to a static native method, turning results into
 * CorePoint, CoreTask or primitives. The three change notifications (distance, heading offset,
 * pitch offset) follow one pattern: a setter keeps the listener in a WeakReference, registers this
 * wrapper as the native callback target and stores the returned callback handle, and native code
 * then calls the matching on... method. Teardown runs disposeInner, which unregisters all three
 * callbacks while mHandle is still set, and only afterwards hands on to the base class's dispose
 * or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OrbitLocationCameraController handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreOrbitLocationCameraController extends CoreCameraController {
    /**
     * Separate from any flag the base class may keep; it guards only the release of this class's
     * three callbacks, so a second dispose, or a finalize after dispose, skips them.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Each listener is held weakly, so the caller must keep its own reference; once the listener
     * is collected, the on... methods do nothing, but the native registration stays until it is
     * disposed.
     */
    private WeakReference<CoreDistanceChangedCallbackListener> mCameraDistanceChangedCallbackListener;
    /**
     * Token returned by native registration and needed to unregister; 0 means nothing is
     * registered, which is what the dispose helpers test, and the heading and pitch handle fields
     * below follow the same rule.
     */
    private long mCameraDistanceChangedCallbackHandle;
    private WeakReference<CoreCameraControllerHeadingChangedCallbackListener> mCameraHeadingOffsetChangedCallbackListener;
    private long mCameraHeadingOffsetChangedCallbackHandle;
    private WeakReference<CorePitchChangedCallbackListener> mCameraPitchOffsetChangedCallbackListener;
    private long mCameraPitchOffsetChangedCallbackHandle;

    /**
     * The create functions return the new native handle, which the constructors store in the
     * inherited mHandle.
     */
    private static native long nativeCreateWithTargetPointCameraPoint(long targetPoint, long cameraPoint);
    private static native long nativeCreateWithTargetPointDistance(long targetPoint, double distance);
    private static native void nativeDestroyOrbitLocationCameraControllerCameraDistanceChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOrbitLocationCameraControllerCameraHeadingOffsetChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOrbitLocationCameraControllerCameraPitchOffsetChangedCallback(long handle, long callbackHandle);
    private static native double nativeGetCameraDistance(long handle);
    private static native double nativeGetCameraHeadingOffset(long handle);
    private static native double nativeGetCameraPitchOffset(long handle);
    private static native boolean nativeGetIsCameraDistanceInteractive(long handle);
    private static native boolean nativeGetIsCameraHeadingOffsetInteractive(long handle);
    private static native boolean nativeGetIsCameraPitchOffsetInteractive(long handle);
    private static native double nativeGetMaxCameraDistance(long handle);
    private static native double nativeGetMaxCameraHeadingOffset(long handle);
    private static native double nativeGetMaxCameraPitchOffset(long handle);
    private static native double nativeGetMinCameraDistance(long handle);
    private static native double nativeGetMinCameraHeadingOffset(long handle);
    private static native double nativeGetMinCameraPitchOffset(long handle);
    private static native long nativeGetTargetLocation(long handle);
    /**
     * Returns a native task handle, which moveCameraAsync wraps; the float duration is the only
     * non-double parameter.
     */
    private static native long nativeMoveCameraAsync(long handle, double distanceDelta, double headingDelta, double pitchDelta, float duration);
    private static native void nativeSetCameraDistance(long handle, double value);
    private static native long nativeSetCameraDistanceChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetCameraHeadingOffset(long handle, double value);
    private static native long nativeSetCameraHeadingOffsetChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetCameraPitchOffset(long handle, double value);
    private static native long nativeSetCameraPitchOffsetChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetIsCameraDistanceInteractive(long handle, boolean value);
    private static native void nativeSetIsCameraHeadingOffsetInteractive(long handle, boolean value);
    private static native void nativeSetIsCameraPitchOffsetInteractive(long handle, boolean value);
    private static native void nativeSetMaxCameraDistance(long handle, double value);
    private static native void nativeSetMaxCameraHeadingOffset(long handle, double value);
    private static native void nativeSetMaxCameraPitchOffset(long handle, double value);
    private static native void nativeSetMinCameraDistance(long handle, double value);
    private static native void nativeSetMinCameraHeadingOffset(long handle, double value);
    private static native void nativeSetMinCameraPitchOffset(long handle, double value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOrbitLocationCameraController() {
        // Makes no native object: mHandle stays 0 until createCoreOrbitLocationCameraControllerFromHandle installs one.
    }

    public CoreOrbitLocationCameraController(CorePoint targetPoint, double distance) {
        // A null target point is sent as handle 0; the Java side checks neither the point nor the
        // distance.
        this.mHandle = nativeCreateWithTargetPointDistance(targetPoint != null ? targetPoint.getHandle() : 0L, distance);
    }

    public CoreOrbitLocationCameraController(CorePoint targetPoint, CorePoint cameraPoint) {
        // Each null point becomes 0 on its own, e.g. a valid target with a null camera point
        // passes (targetHandle, 0).
        this.mHandle = nativeCreateWithTargetPointCameraPoint(targetPoint != null ? targetPoint.getHandle() : 0L, cameraPoint != null ? cameraPoint.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOrbitLocationCameraController createCoreOrbitLocationCameraControllerFromHandle(long handle) {
        CoreOrbitLocationCameraController result = null;
        // Handle 0 stops here, so createCoreOrbitLocationCameraControllerFromHandle(0) returns
        // null without building a wrapper.
        if (handle != 0) {
            result = new CoreOrbitLocationCameraController();
            // The no-arg constructor makes no native object, so this branch is normally skipped;
            // if a handle were already set, it is destroyed through the base class's nativeDestroy
            // rather than silently overwritten.
            if (result.mHandle != 0) {
                CoreCameraController.nativeDestroy(result.mHandle);
            }
            // Stores the caller's handle value directly; no native copy is made here.
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Minimum and maximum limits go straight to native code: nothing here checks that a minimum
     * stays below its maximum or that the current value lies between them.
     */
    public double getMaxCameraDistance() {
        return nativeGetMaxCameraDistance(getHandle());
    }

    public void setMaxCameraDistance(double value) {
        nativeSetMaxCameraDistance(getHandle(), value);
    }

    public double getMaxCameraHeadingOffset() {
        return nativeGetMaxCameraHeadingOffset(getHandle());
    }

    public void setMaxCameraHeadingOffset(double value) {
        nativeSetMaxCameraHeadingOffset(getHandle(), value);
    }

    public double getMaxCameraPitchOffset() {
        return nativeGetMaxCameraPitchOffset(getHandle());
    }

    public void setMaxCameraPitchOffset(double value) {
        nativeSetMaxCameraPitchOffset(getHandle(), value);
    }

    public double getMinCameraDistance() {
        return nativeGetMinCameraDistance(getHandle());
    }

    public void setMinCameraDistance(double value) {
        nativeSetMinCameraDistance(getHandle(), value);
    }

    public double getMinCameraHeadingOffset() {
        return nativeGetMinCameraHeadingOffset(getHandle());
    }

    public void setMinCameraHeadingOffset(double value) {
        nativeSetMinCameraHeadingOffset(getHandle(), value);
    }

    public double getMinCameraPitchOffset() {
        return nativeGetMinCameraPitchOffset(getHandle());
    }

    public void setMinCameraPitchOffset(double value) {
        nativeSetMinCameraPitchOffset(getHandle(), value);
    }

    /**
     * This class offers no setter for the target location; it is read back from the native object
     * on every call.
     */
    public CorePoint getTargetLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetTargetLocation(getHandle()));
    }

    public boolean getIsCameraDistanceInteractive() {
        return nativeGetIsCameraDistanceInteractive(getHandle());
    }

    public void setIsCameraDistanceInteractive(boolean value) {
        nativeSetIsCameraDistanceInteractive(getHandle(), value);
    }

    public boolean getIsCameraHeadingOffsetInteractive() {
        return nativeGetIsCameraHeadingOffsetInteractive(getHandle());
    }

    public void setIsCameraHeadingOffsetInteractive(boolean value) {
        nativeSetIsCameraHeadingOffsetInteractive(getHandle(), value);
    }

    public boolean getIsCameraPitchOffsetInteractive() {
        return nativeGetIsCameraPitchOffsetInteractive(getHandle());
    }

    public void setIsCameraPitchOffsetInteractive(boolean value) {
        nativeSetIsCameraPitchOffsetInteractive(getHandle(), value);
    }

    /**
     * These are the current values, as opposed to the limits above; a setter sets the value
     * directly, while moveCameraAsync applies deltas over a duration.
     */
    public double getCameraDistance() {
        return nativeGetCameraDistance(getHandle());
    }

    public void setCameraDistance(double value) {
        nativeSetCameraDistance(getHandle(), value);
    }

    public double getCameraHeadingOffset() {
        return nativeGetCameraHeadingOffset(getHandle());
    }

    public void setCameraHeadingOffset(double value) {
        nativeSetCameraHeadingOffset(getHandle(), value);
    }

    public double getCameraPitchOffset() {
        return nativeGetCameraPitchOffset(getHandle());
    }

    public void setCameraPitchOffset(double value) {
        nativeSetCameraPitchOffset(getHandle(), value);
    }

    /**
     * Returns at once with a CoreTask wrapping the native task; the deltas and duration are
     * forwarded unchanged, with no Java-side range check.
     */
    public CoreTask moveCameraAsync(double distanceDelta, double headingDelta, double pitchDelta, float duration) {
        return CoreTask.createCoreTaskFromHandle(nativeMoveCameraAsync(getHandle(), distanceDelta, headingDelta, pitchDelta, duration));
    }

    /**
     * Unregisters with this.mHandle directly, so it must run while the native handle is still set;
     * that is why disposeInner runs before the base class disposes.
     */
    private void disposeCameraDistanceChangedCallback() {
        long callbackHandle = this.mCameraDistanceChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOrbitLocationCameraControllerCameraDistanceChangedCallback(this.mHandle, callbackHandle);
            // Zeroing the handle and dropping the listener make a repeat call a no-op, e.g.
            // passing null twice to the setter reaches native code at most once.
            this.mCameraDistanceChangedCallbackHandle = 0L;
            this.mCameraDistanceChangedCallbackListener = null;
        }
    }

    /**
     * Replacing a listener costs one native unregister and one native register, even when the same
     * listener is passed again.
     */
    public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeCameraDistanceChangedCallback();
        if (listener != null) {
            this.mCameraDistanceChangedCallbackListener = new WeakReference<>(listener);
            // The native target is this wrapper, not the listener, so native code calls
            // onCameraDistanceChanged here, and the wrapper forwards through the weak reference.
            this.mCameraDistanceChangedCallbackHandle = nativeSetCameraDistanceChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onCameraDistanceChanged() {
        // Reading the field once into a local lets the null check and get() use the same reference
        // even if the callback is replaced meanwhile.
        WeakReference<CoreDistanceChangedCallbackListener> listenerReference = this.mCameraDistanceChangedCallbackListener;
        CoreDistanceChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        // A collected listener and a cleared registration both end here silently, with no error.
        if (listener != null) {
            listener.distanceChanged();
        }
    }

    private void disposeCameraHeadingOffsetChangedCallback() {
        long callbackHandle = this.mCameraHeadingOffsetChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOrbitLocationCameraControllerCameraHeadingOffsetChangedCallback(this.mHandle, callbackHandle);
            this.mCameraHeadingOffsetChangedCallbackHandle = 0L;
            this.mCameraHeadingOffsetChangedCallbackListener = null;
        }
    }

    public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeCameraHeadingOffsetChangedCallback();
        if (listener != null) {
            this.mCameraHeadingOffsetChangedCallbackListener = new WeakReference<>(listener);
            // Same pattern as for distance; heading changes arrive at
            // onCameraHeadingOffsetChanged.
            this.mCameraHeadingOffsetChangedCallbackHandle = nativeSetCameraHeadingOffsetChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onCameraHeadingOffsetChanged() {
        WeakReference<CoreCameraControllerHeadingChangedCallbackListener> listenerReference = this.mCameraHeadingOffsetChangedCallbackListener;
        CoreCameraControllerHeadingChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // The listener type is named for heading changes in general, but only heading-offset
            // notifications are routed to it here.
            listener.cameraControllerHeadingChanged();
        }
    }

    /**
     * The three registrations are independent, so clearing pitch leaves the distance and heading
     * callbacks in place.
     */
    private void disposeCameraPitchOffsetChangedCallback() {
        long callbackHandle = this.mCameraPitchOffsetChangedCallbackHandle;
        if (callbackHandle != 0) {
            nativeDestroyOrbitLocationCameraControllerCameraPitchOffsetChangedCallback(this.mHandle, callbackHandle);
            this.mCameraPitchOffsetChangedCallbackHandle = 0L;
            this.mCameraPitchOffsetChangedCallbackListener = null;
        }
    }

    public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeCameraPitchOffsetChangedCallback();
        if (listener != null) {
            this.mCameraPitchOffsetChangedCallbackListener = new WeakReference<>(listener);
            // Registering needs a live mHandle; after dispose has run, disposeInner will not
            // unregister again, because mDisposed is already true.
            this.mCameraPitchOffsetChangedCallbackHandle = nativeSetCameraPitchOffsetChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onCameraPitchOffsetChanged() {
        WeakReference<CorePitchChangedCallbackListener> listenerReference = this.mCameraPitchOffsetChangedCallbackListener;
        CorePitchChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.pitchChanged();
        }
    }

    private void disposeInner() {
        // The first caller flips the flag, e.g. dispose() followed by finalize() runs the three
        // unregisters once, during dispose.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Each helper is skipped when its callback handle is 0, so unregistered notifications
            // cost no native call.
            disposeCameraDistanceChangedCallback();
            disposeCameraHeadingOffsetChangedCallback();
            disposeCameraPitchOffsetChangedCallback();
        }
    }

    @Override
    public void dispose() {
        // Callbacks go before the base class destroys the handle.
        try {
            disposeInner();
        } finally {
            // Being in finally, the base dispose still runs when an unregister throws; the
            // exception then propagates after it.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Finalization only unregisters callbacks here; anything further is left to the base
            // class's finalize.
            disposeInner();
        } catch (Exception e) {
            // Exceptions are reported on standard error and not rethrown, so a failing unregister
            // does not stop super.finalize(); Errors are not caught here.
            System.err.println("Error - exception thrown in finalizer of CoreOrbitLocationCameraController.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
