/*
 * Wraps a native NMEA location data source whose handle is kept in the inherited mHandle field.
 * Each constructor turns its spatial reference and datum transformation arguments into handles,
 * using 0 for null, and passes them to one of four native create functions; each getter wraps the
 * handle that native code returns. Raw bytes reach native code through pushData. Native code
 * reports satellites through onSatellitesChanged, which forwards them to a weakly held listener
 * set by setSatellitesChangedCallback. Disposal removes the native callback registration once,
 * then defers to the superclass dispose.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreNMEALocationDataSource extends CoreLocationDataSource {

    /**
     * Token of the native satellites callback registration; 0 means none is registered, and
     * disposeSatellitesChangedCallback then skips the native destroy.
     */
    private long mSatellitesChangedCallbackHandle;
    /**
     * Held weakly so this source does not keep the listener reachable; once the listener is
     * collected, onSatellitesChanged disposes incoming arrays itself.
     */
    private WeakReference<CoreSatellitesChangedCallbackListener> mSatellitesChangedCallbackListener;
    /**
     * Guards disposeInner so the callback teardown runs at most once, even when dispose and
     * finalize both run or run on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate();

    private static native long nativeCreateWithDatumTransformation(
            long spatialReference,
            long outputSpatialReference,
            long datumTransformation);

    private static native long nativeCreateWithOutputSpatialReference(
            long spatialReference,
            long outputSpatialReference);

    private static native long nativeCreateWithReceiverSpatialReference(long spatialReference);

    private static native long nativeGetOutputDatumTransformation(long handle);

    private static native long nativeGetOutputSpatialReference(long handle);

    private static native long nativeGetReceiverSpatialReference(long handle);

    private static native void nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(
            long handle, long listener);

    /**
     * Receives this object rather than the listener, so native code calls back onSatellitesChanged
     * here; the token it returns is later passed to the destroy call.
     */
    private static native long nativeSetSatellitesChangedCallback(long handle, Object listener);

    private static native void nativePushData(long handle, byte[] data);

    public CoreNMEALocationDataSource() {
        mHandle = nativeCreate();
    }

    public CoreNMEALocationDataSource(CoreSpatialReference spatialReference,
            CoreSpatialReference outputSpatialReference,
            CoreDatumTransformation datumTransformation) {
        // A null argument becomes handle 0, and native code decides what an absent reference
        // means.
        long spatialReferenceHandle = (spatialReference != null) ? spatialReference.getHandle() : 0;
        long outputSpatialReferenceHandle =
                (outputSpatialReference != null) ? outputSpatialReference.getHandle() : 0;
        long datumTransformationHandle =
                (datumTransformation != null) ? datumTransformation.getHandle() : 0;
        mHandle = nativeCreateWithDatumTransformation(spatialReferenceHandle,
                outputSpatialReferenceHandle, datumTransformationHandle);
    }

    public CoreNMEALocationDataSource(CoreSpatialReference spatialReference,
            CoreSpatialReference outputSpatialReference) {
        long spatialReferenceHandle = (spatialReference != null) ? spatialReference.getHandle() : 0;
        long outputSpatialReferenceHandle =
                (outputSpatialReference != null) ? outputSpatialReference.getHandle() : 0;
        mHandle = nativeCreateWithOutputSpatialReference(spatialReferenceHandle,
                outputSpatialReferenceHandle);
    }

    public CoreNMEALocationDataSource(CoreSpatialReference spatialReference) {
        long spatialReferenceHandle = (spatialReference != null) ? spatialReference.getHandle() : 0;
        mHandle = nativeCreateWithReceiverSpatialReference(spatialReferenceHandle);
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            disposeCallbacks();
        }
    }

    @Override
    public void dispose() {
        // The callback teardown runs before super.dispose because it still passes mHandle to
        // native code; the finally block makes the superclass dispose run even if the teardown
        // throws.
        try {
            disposeInner();
        } finally {
            super.dispose();
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only the callback teardown runs here; an exception is printed to stderr instead of
        // propagating, and super.finalize runs in every case.
        try {
            disposeInner();
        } catch (Exception ex) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreNMEALocationDataSource.\n"
                            + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Each call builds a new wrapper around the handle that native code returns for this source.
     */
    public CoreDatumTransformation getOutputDatumTransformation() {
        return CoreDatumTransformation.createFromHandle(
                nativeGetOutputDatumTransformation(getHandle()));
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(
                nativeGetOutputSpatialReference(getHandle()));
    }

    public CoreSpatialReference getReceiverSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(
                nativeGetReceiverSpatialReference(getHandle()));
    }

    /**
     * Wraps an existing native handle and returns null for 0. The no-argument constructor creates
     * a native object of its own, so any handle it made is destroyed before the passed handle
     * replaces it.
     */
    public static CoreNMEALocationDataSource createCoreNMEALocationDataSourceFromHandle(long handle) {
        CoreNMEALocationDataSource result = null;
        if (handle != 0) {
            result = new CoreNMEALocationDataSource();
            if (result.mHandle != 0) {
                CoreLocationDataSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    private void disposeCallbacks() {
        disposeSatellitesChangedCallback();
    }

    /**
     * Unregisters natively and then clears both fields, so a second call does nothing and later
     * callbacks find no listener.
     */
    private void disposeSatellitesChangedCallback() {
        if (mSatellitesChangedCallbackHandle != 0) {
            nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(mHandle,
                    mSatellitesChangedCallbackHandle);
            mSatellitesChangedCallbackHandle = 0;
            mSatellitesChangedCallbackListener = null;
        }
    }

    /**
     * Called from native code with an array handle. The array goes to the listener if the weak
     * reference still holds one; otherwise the array is disposed here so that it is not left
     * undisposed.
     */
    public void onSatellitesChanged(long satellitesHandle) {
        CoreArray satellites = CoreArray.createFromHandle(satellitesHandle);
        CoreSatellitesChangedCallbackListener listener =
                (mSatellitesChangedCallbackListener != null) ? mSatellitesChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.satellitesChanged(satellites);
        } else {
            if (satellites != null) {
                satellites.dispose();
            }
        }
    }

    /**
     * Passes the bytes to native code as they are, with no copying or checks on the Java side.
     */
    public void pushData(byte[] buffer) {
        nativePushData(getHandle(), buffer);
    }

    /**
     * Any earlier registration is torn down first, so at most one callback is active, and a null
     * listener only unregisters. The weak reference is set before the native registration, so a
     * callback that arrives immediately already finds the listener.
     */
    public void setSatellitesChangedCallback(CoreSatellitesChangedCallbackListener listener) {
        disposeSatellitesChangedCallback();
        if (listener != null) {
            mSatellitesChangedCallbackListener = new WeakReference<CoreSatellitesChangedCallbackListener>(listener);
            mSatellitesChangedCallbackHandle = nativeSetSatellitesChangedCallback(mHandle, this);
        }
    }
}
