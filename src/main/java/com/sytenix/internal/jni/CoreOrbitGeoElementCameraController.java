/*
 * Drives a camera that orbits a target element through a native controller handle kept by
 * CoreCameraController. Each property getter and setter passes getHandle() to one static native
 * call, and the two Async methods wrap a native task handle in a CoreTask. Three change
 * notifications share one pattern: a setter stores the listener weakly, registers this wrapper
 * natively and keeps the returned callback handle; the matching on...Changed method forwards to
 * the listener while it is alive. dispose removes all three registrations before the base class
 * releases the controller handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OrbitGeoElementCameraController handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreOrbitGeoElementCameraController extends CoreCameraController {
    /**
     * Separate from any flag in the base class: it guards only callback teardown, so the
     * registrations are removed once even if both dispose and finalize run.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Held weakly, so this wrapper does not keep the listener alive; the caller must hold its own
     * reference or notifications stop once the listener is collected.
     */
    private WeakReference<CoreDistanceChangedCallbackListener> mCameraDistanceChangedCallbackListener;
    /**
     * Returned by native registration; nonzero only while a registration exists, and 0 makes the
     * matching dispose method do nothing.
     */
    private long mCameraDistanceChangedCallbackHandle;
    /**
     * The heading and pitch pairs below follow the same weak-listener plus callback-handle pattern
     * as the distance pair.
     */
    private WeakReference<CoreCameraControllerHeadingChangedCallbackListener> mCameraHeadingOffsetChangedCallbackListener;
    private long mCameraHeadingOffsetChangedCallbackHandle;
    private WeakReference<CorePitchChangedCallbackListener> mCameraPitchOffsetChangedCallbackListener;
    private long mCameraPitchOffsetChangedCallbackHandle;

    private static native long nativeCreate(long targetGeoElement, double distance);
    private static native void nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(long handle, long callbackHandle);
    private static native void nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(long handle, long callbackHandle);
    private static native double nativeGetCameraDistance(long handle);
    private static native double nativeGetCameraHeadingOffset(long handle);
    private static native double nativeGetCameraPitchOffset(long handle);
    private static native boolean nativeGetIsAutoHeadingEnabled(long handle);
    private static native boolean nativeGetIsAutoPitchEnabled(long handle);
    private static native boolean nativeGetIsAutoRollEnabled(long handle);
    private static native boolean nativeGetIsCameraDistanceInteractive(long handle);
    private static native boolean nativeGetIsCameraHeadingOffsetInteractive(long handle);
    private static native boolean nativeGetIsCameraPitchOffsetInteractive(long handle);
    private static native double nativeGetMaxCameraDistance(long handle);
    private static native double nativeGetMaxCameraHeadingOffset(long handle);
    private static native double nativeGetMaxCameraPitchOffset(long handle);
    private static native double nativeGetMinCameraDistance(long handle);
    private static native double nativeGetMinCameraHeadingOffset(long handle);
    private static native double nativeGetMinCameraPitchOffset(long handle);
    private static native long nativeGetTargetGeoElement(long handle);
    private static native double nativeGetTargetOffsetX(long handle);
    private static native double nativeGetTargetOffsetY(long handle);
    private static native double nativeGetTargetOffsetZ(long handle);
    private static native float nativeGetTargetVerticalScreenFactor(long handle);
    private static native long nativeMoveCameraAsync(long handle, double distanceDelta, double headingDelta, double pitchDelta, float duration);
    private static native void nativeSetCameraDistance(long handle, double value);
    private static native long nativeSetCameraDistanceChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetCameraHeadingOffset(long handle, double value);
    private static native long nativeSetCameraHeadingOffsetChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetCameraPitchOffset(long handle, double value);
    private static native long nativeSetCameraPitchOffsetChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetIsAutoHeadingEnabled(long handle, boolean value);
    private static native void nativeSetIsAutoPitchEnabled(long handle, boolean value);
    private static native void nativeSetIsAutoRollEnabled(long handle, boolean value);
    private static native void nativeSetIsCameraDistanceInteractive(long handle, boolean value);
    private static native void nativeSetIsCameraHeadingOffsetInteractive(long handle, boolean value);
    private static native void nativeSetIsCameraPitchOffsetInteractive(long handle, boolean value);
    private static native void nativeSetMaxCameraDistance(long handle, double value);
    private static native void nativeSetMaxCameraHeadingOffset(long handle, double value);
    private static native void nativeSetMaxCameraPitchOffset(long handle, double value);
    private static native void nativeSetMinCameraDistance(long handle, double value);
    private static native void nativeSetMinCameraHeadingOffset(long handle, double value);
    private static native void nativeSetMinCameraPitchOffset(long handle, double value);
    private static native void nativeSetTargetOffsetX(long handle, double value);
    private static native void nativeSetTargetOffsetY(long handle, double value);
    private static native void nativeSetTargetOffsetZ(long handle, double value);
    private static native long nativeSetTargetOffsetsAsync(long handle, double x, double y, double d, float duration);
    private static native void nativeSetTargetVerticalScreenFactor(long handle, float value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOrbitGeoElementCameraController() {
        // Makes no native object: mHandle stays 0 until createCoreOrbitGeoElementCameraControllerFromHandle installs one.
    }

    public CoreOrbitGeoElementCameraController(CoreElement targetGeoElement, double distance) {
        // A null target is passed to nativeCreate as handle 0 rather than failing in Java.
        this.mHandle = nativeCreate(targetGeoElement != null ? targetGeoElement.getHandle() : 0L, distance);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOrbitGeoElementCameraController createCoreOrbitGeoElementCameraControllerFromHandle(long handle) {
        CoreOrbitGeoElementCameraController result = null;
        if (handle != 0) {
            result = new CoreOrbitGeoElementCameraController();
            // Releases any handle the new wrapper already holds, through the base class's
            // nativeDestroy, before overwriting it, so the replacement cannot leak a native
            // object.
            if (result.mHandle != 0) {
                CoreCameraController.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Getters and setters from here on read or write one native property each; no value is checked
     * or clamped in Java.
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
     * Each min and max bound is its own native property; setting one does not touch the other on
     * the Java side.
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

    public CoreElement getTargetGeoElement() {
        // Wraps the returned handle through CoreElement.createCoreElementFromHandle on every call
        // instead of keeping a wrapper in this class.
        return CoreElement.createCoreElementFromHandle(nativeGetTargetGeoElement(getHandle()));
    }

    public double getTargetOffsetX() {
        return nativeGetTargetOffsetX(getHandle());
    }

    public void setTargetOffsetX(double value) {
        nativeSetTargetOffsetX(getHandle(), value);
    }

    public double getTargetOffsetY() {
        return nativeGetTargetOffsetY(getHandle());
    }

    public void setTargetOffsetY(double value) {
        nativeSetTargetOffsetY(getHandle(), value);
    }

    public double getTargetOffsetZ() {
        return nativeGetTargetOffsetZ(getHandle());
    }

    public void setTargetOffsetZ(double value) {
        nativeSetTargetOffsetZ(getHandle(), value);
    }

    public float getTargetVerticalScreenFactor() {
        return nativeGetTargetVerticalScreenFactor(getHandle());
    }

    public void setTargetVerticalScreenFactor(float value) {
        nativeSetTargetVerticalScreenFactor(getHandle(), value);
    }

    public boolean getIsAutoHeadingEnabled() {
        return nativeGetIsAutoHeadingEnabled(getHandle());
    }

    public void setIsAutoHeadingEnabled(boolean value) {
        nativeSetIsAutoHeadingEnabled(getHandle(), value);
    }

    public boolean getIsAutoPitchEnabled() {
        return nativeGetIsAutoPitchEnabled(getHandle());
    }

    public void setIsAutoPitchEnabled(boolean value) {
        nativeSetIsAutoPitchEnabled(getHandle(), value);
    }

    public boolean getIsAutoRollEnabled() {
        return nativeGetIsAutoRollEnabled(getHandle());
    }

    public void setIsAutoRollEnabled(boolean value) {
        nativeSetIsAutoRollEnabled(getHandle(), value);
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

    public CoreTask moveCameraAsync(double distanceDelta, double headingDelta, double pitchDelta, float duration) {
        // The four values are passed unchanged; the result is a CoreTask built from the native
        // task handle, and this class keeps no reference to it.
        return CoreTask.createCoreTaskFromHandle(nativeMoveCameraAsync(getHandle(), distanceDelta, headingDelta, pitchDelta, duration));
    }

    public CoreTask setTargetOffsetsAsync(double x, double y, double d, float duration) {
        // Sets the three target offsets together through one native task instead of the three
        // synchronous setters above; the values are passed unchanged.
        return CoreTask.createCoreTaskFromHandle(nativeSetTargetOffsetsAsync(getHandle(), x, y, d, duration));
    }

    private void disposeCameraDistanceChangedCallback() {
        // Read once so the check and the native call use the same value.
        long callbackHandle = this.mCameraDistanceChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Needs the controller handle still set, which is why dispose runs this before the
            // base class release.
            nativeDestroyOrbitGeoElementCameraControllerCameraDistanceChangedCallback(this.mHandle, callbackHandle);
            // Clearing both fields makes a second call skip the native destroy and makes the
            // getter return null.
            this.mCameraDistanceChangedCallbackHandle = 0L;
            this.mCameraDistanceChangedCallbackListener = null;
        }
    }

    public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeCameraDistanceChangedCallback();
        if (listener != null) {
            // Stored before native registration, so a notification that arrives as soon as
            // registration completes already finds the listener.
            this.mCameraDistanceChangedCallbackListener = new WeakReference<>(listener);
            // Registers this wrapper, not the listener, as the native target; the returned handle
            // is what disposeCameraDistanceChangedCallback later passes back to native code.
            this.mCameraDistanceChangedCallbackHandle = nativeSetCameraDistanceChangedCallback(this.mHandle, this);
        }
    }

    /**
     * The registered listener, or null when none is set or it has been collected. Kotlin callers
     * assign the callback as a property, which needs this getter beside the setter.
     */
    public CoreDistanceChangedCallbackListener getCameraDistanceChangedCallback() {
        // Reads the field once, so a concurrent clear between the null check and get cannot cause
        // a NullPointerException.
        WeakReference<CoreDistanceChangedCallbackListener> reference = this.mCameraDistanceChangedCallbackListener;
        return reference != null ? reference.get() : null;
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onCameraDistanceChanged() {
        WeakReference<CoreDistanceChangedCallbackListener> listenerReference = this.mCameraDistanceChangedCallbackListener;
        // A collected listener makes get return null and the notification is dropped; the native
        // registration stays in place until it is cleared or disposed.
        CoreDistanceChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.distanceChanged();
        }
    }

    private void disposeCameraHeadingOffsetChangedCallback() {
        long callbackHandle = this.mCameraHeadingOffsetChangedCallbackHandle;
        // Same teardown as the distance callback, for the heading registration and its own
        // callback handle.
        if (callbackHandle != 0) {
            nativeDestroyOrbitGeoElementCameraControllerCameraHeadingOffsetChangedCallback(this.mHandle, callbackHandle);
            this.mCameraHeadingOffsetChangedCallbackHandle = 0L;
            this.mCameraHeadingOffsetChangedCallbackListener = null;
        }
    }

    public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeCameraHeadingOffsetChangedCallback();
        if (listener != null) {
            this.mCameraHeadingOffsetChangedCallbackListener = new WeakReference<>(listener);
            // The heading listener is stored first and this wrapper is registered as the target,
            // as for distance.
            this.mCameraHeadingOffsetChangedCallbackHandle = nativeSetCameraHeadingOffsetChangedCallback(this.mHandle, this);
        }
    }

    /**
     * The registered listener, or null when none is set or it has been collected. Kotlin callers
     * assign the callback as a property, which needs this getter beside the setter.
     */
    public CoreCameraControllerHeadingChangedCallbackListener getCameraHeadingOffsetChangedCallback() {
        WeakReference<CoreCameraControllerHeadingChangedCallbackListener> reference = this.mCameraHeadingOffsetChangedCallbackListener;
        return reference != null ? reference.get() : null;
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onCameraHeadingOffsetChanged() {
        WeakReference<CoreCameraControllerHeadingChangedCallbackListener> listenerReference = this.mCameraHeadingOffsetChangedCallbackListener;
        // Same single read of the weak reference as the distance notification, so a cleared field
        // cannot fail between check and use.
        CoreCameraControllerHeadingChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.cameraControllerHeadingChanged();
        }
    }

    private void disposeCameraPitchOffsetChangedCallback() {
        long callbackHandle = this.mCameraPitchOffsetChangedCallbackHandle;
        // Same teardown as the distance callback, for the pitch registration and its own callback
        // handle.
        if (callbackHandle != 0) {
            nativeDestroyOrbitGeoElementCameraControllerCameraPitchOffsetChangedCallback(this.mHandle, callbackHandle);
            this.mCameraPitchOffsetChangedCallbackHandle = 0L;
            this.mCameraPitchOffsetChangedCallbackListener = null;
        }
    }

    public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeCameraPitchOffsetChangedCallback();
        if (listener != null) {
            this.mCameraPitchOffsetChangedCallbackListener = new WeakReference<>(listener);
            // The pitch listener is stored first and this wrapper is registered as the target, as
            // for distance.
            this.mCameraPitchOffsetChangedCallbackHandle = nativeSetCameraPitchOffsetChangedCallback(this.mHandle, this);
        }
    }

    /**
     * The registered listener, or null when none is set or it has been collected. Kotlin callers
     * assign the callback as a property, which needs this getter beside the setter.
     */
    public CorePitchChangedCallbackListener getCameraPitchOffsetChangedCallback() {
        WeakReference<CorePitchChangedCallbackListener> reference = this.mCameraPitchOffsetChangedCallbackListener;
        return reference != null ? reference.get() : null;
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onCameraPitchOffsetChanged() {
        WeakReference<CorePitchChangedCallbackListener> listenerReference = this.mCameraPitchOffsetChangedCallbackListener;
        // A missing or collected pitch listener drops the notification without error.
        CorePitchChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            listener.pitchChanged();
        }
    }

    private void disposeInner() {
        // Only the first of dispose or finalize removes the callbacks; each dispose method also
        // checks its own handle, so either guard alone prevents a repeat native destroy.
        if (this.mDisposed.compareAndSet(false, true)) {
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
            // finally makes the base release run even if callback teardown throws, so the
            // controller handle is still released.
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Callback teardown runs before super.finalize, keeping the same order as dispose.
            disposeInner();
        } catch (Exception e) {
            // The JVM ignores an exception thrown out of a finalizer, so it is printed here to
            // stay visible, and super.finalize still runs in finally.
            System.err.println("Error - exception thrown in finalizer of CoreOrbitGeoElementCameraController.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
