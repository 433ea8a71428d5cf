/*
 * Wraps a native measurement of the distance between two points. Getters and setters pass mHandle
 * to static native methods, and the handles or ints they return are wrapped as CoreDistance,
 * CorePoint or CoreUnitSystem. A listener given to setMeasurementChangedCallback is held only
 * weakly; native code is handed this wrapper instead and calls onMeasurementChanged, which
 * forwards the three distances. The registration is destroyed through the measurement handle, so
 * dispose and finalize remove it before passing control to CoreAnalysis.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LocationDistanceMeasurement handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLocationDistanceMeasurement extends CoreAnalysis {
    /**
     * Guards only this class's callback cleanup, so a dispose followed by finalize removes the
     * registration once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private WeakReference<CoreMeasurementChangedCallbackListener> mMeasurementChangedCallbackListener;
    /**
     * Native registration returned by nativeSetMeasurementChangedCallback; 0 means none is
     * registered, which disposeMeasurementChangedCallback checks.
     */
    private long mMeasurementChangedCallbackHandle;

    private static native long nativeCreate(long startLocation, long endLocation);
    private static native void nativeDestroyLocationDistanceMeasurementMeasurementChangedCallback(long handle, long callbackHandle);
    private static native long nativeGetDirectDistance(long handle);
    private static native long nativeGetEndLocation(long handle);
    private static native long nativeGetHorizontalDistance(long handle);
    private static native long nativeGetStartLocation(long handle);
    private static native int nativeGetUnitSystem(long handle);
    private static native long nativeGetVerticalDistance(long handle);
    private static native void nativeSetEndLocation(long handle, long value);
    private static native long nativeSetMeasurementChangedCallback(long handle, Object callbackTarget);
    private static native void nativeSetStartLocation(long handle, long value);
    private static native void nativeSetUnitSystem(long handle, int value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocationDistanceMeasurement() {
        // Makes no native object: mHandle stays 0 until createCoreLocationDistanceMeasurementFromHandle installs one.
    }

    /**
     * A null point is passed to native code as handle 0.
     */
    public CoreLocationDistanceMeasurement(CorePoint startLocation, CorePoint endLocation) {
        this.mHandle = nativeCreate(startLocation != null ? startLocation.getHandle() : 0L, endLocation != null ? endLocation.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocationDistanceMeasurement createCoreLocationDistanceMeasurementFromHandle(long handle) {
        CoreLocationDistanceMeasurement result = null;
        if (handle != 0) {
            result = new CoreLocationDistanceMeasurement();
            // The no-arg constructor leaves mHandle at 0, so this branch is skipped; it would only
            // free a native object made by that constructor before the given handle replaces it.
            if (result.mHandle != 0) {
                CoreAnalysis.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Nothing is cached: each distance getter reads the native value again and passes the returned
     * handle to the CoreDistance factory.
     */
    public CoreDistance getDirectDistance() {
        return CoreDistance.createCoreDistanceFromHandle(nativeGetDirectDistance(getHandle()));
    }

    public CoreDistance getHorizontalDistance() {
        return CoreDistance.createCoreDistanceFromHandle(nativeGetHorizontalDistance(getHandle()));
    }

    public CoreDistance getVerticalDistance() {
        return CoreDistance.createCoreDistanceFromHandle(nativeGetVerticalDistance(getHandle()));
    }

    public CorePoint getStartLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetStartLocation(getHandle()));
    }

    public void setStartLocation(CorePoint value) {
        nativeSetStartLocation(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CorePoint getEndLocation() {
        return CorePoint.createCorePointFromHandle(nativeGetEndLocation(getHandle()));
    }

    public void setEndLocation(CorePoint value) {
        nativeSetEndLocation(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreUnitSystem getUnitSystem() {
        return CoreUnitSystem.fromValue(nativeGetUnitSystem(getHandle()));
    }

    /**
     * value.getValue() runs without a null check, so a null unit system throws
     * NullPointerException before any native call, unlike the point setters, which send 0.
     */
    public void setUnitSystem(CoreUnitSystem value) {
        nativeSetUnitSystem(getHandle(), value.getValue());
    }

    private void disposeMeasurementChangedCallback() {
        long callbackHandle = this.mMeasurementChangedCallbackHandle;
        if (callbackHandle != 0) {
            // Takes the measurement handle, so this must run while mHandle is still set; clearing
            // both fields afterwards makes a repeat call do nothing.
            nativeDestroyLocationDistanceMeasurementMeasurementChangedCallback(this.mHandle, callbackHandle);
            this.mMeasurementChangedCallbackHandle = 0L;
            this.mMeasurementChangedCallbackListener = null;
        }
    }

    public void setMeasurementChangedCallback(CoreMeasurementChangedCallbackListener listener) {
        // Any earlier registration is removed first; null only clears it.
        disposeMeasurementChangedCallback();
        if (listener != null) {
            this.mMeasurementChangedCallbackListener = new WeakReference<>(listener);
            // Native code receives this wrapper, not the listener, and calls back into
            // onMeasurementChanged; because the listener is weakly held, the caller must keep its
            // own reference or notifications stop reaching it.
            this.mMeasurementChangedCallbackHandle = nativeSetMeasurementChangedCallback(this.mHandle, this);
        }
    }

    /**
     * Called from native code. Without a live listener, wrapped objects are disposed here.
     */
    public void onMeasurementChanged(long directDistanceHandle, long horizontalDistanceHandle, long verticalDistanceHandle) {
        // Each incoming handle is wrapped before the listener check, so in both branches every
        // received handle is owned by a Java object.
        CoreDistance directDistance = CoreDistance.createCoreDistanceFromHandle(directDistanceHandle);
        CoreDistance horizontalDistance = CoreDistance.createCoreDistanceFromHandle(horizontalDistanceHandle);
        CoreDistance verticalDistance = CoreDistance.createCoreDistanceFromHandle(verticalDistanceHandle);
        // The field is read once into a local, so a concurrent re-registration cannot swap it
        // between the null check and get().
        WeakReference<CoreMeasurementChangedCallbackListener> listenerReference = this.mMeasurementChangedCallbackListener;
        CoreMeasurementChangedCallbackListener listener = listenerReference != null ? listenerReference.get() : null;
        if (listener != null) {
            // In this branch the wrappers are not disposed here; the listener receives them, and
            // releasing them is up to it.
            listener.measurementChanged(directDistance, horizontalDistance, verticalDistance);
        } else {
            if (directDistance != null) {
                directDistance.dispose();
            }
            if (horizontalDistance != null) {
                horizontalDistance.dispose();
            }
            if (verticalDistance != null) {
                verticalDistance.dispose();
            }
        }
    }

    private void disposeInner() {
        // compareAndSet lets only the first of dispose or finalize remove the callback.
        if (this.mDisposed.compareAndSet(false, true)) {
            disposeMeasurementChangedCallback();
        }
    }

    @Override
    public void dispose() {
        // Callbacks go before the base class destroys the handle.
        try {
            // The finally block runs super.dispose even if removing the callback throws, so the
            // handle is still released.
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Removes the callback before super.finalize, in the same order as dispose; only
            // Exception is caught and logged, and super.finalize runs either way.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreLocationDistanceMeasurement.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
