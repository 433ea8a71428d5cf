package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native tracking status object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreTrackingStatus implements Closeable, CoreInstanceId {
    /**
     * Cached after the first read; volatile so other threads see it once written.
     */
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreTrackingStatus() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreTrackingStatus createCoreTrackingStatusFromHandle(long handle) {
        CoreTrackingStatus result = null;
        if (handle != 0) {
            result = new CoreTrackingStatus();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreTrackingStatus.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreTrackingProgress getDestinationProgress() {
        return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetDestinationProgress(getHandle()));
    }

    public CoreDestinationStatus getDestinationStatus() {
        return CoreDestinationStatus.fromValue(nativeGetDestinationStatus(getHandle()));
    }

    public CoreLocation getDisplayLocation() {
        return CoreLocation.createFromHandle(nativeGetDisplayLocation(getHandle()));
    }

    public CoreLocation getLocationOnRoute() {
        return CoreLocation.createFromHandle(nativeGetLocationOnRoute(getHandle()));
    }

    public CoreTrackingProgress getManeuverProgress() {
        return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetManeuverProgress(getHandle()));
    }

    public CoreTrackingProgress getRouteProgress() {
        return CoreTrackingProgress.createCoreTrackingProgressFromHandle(nativeGetRouteProgress(getHandle()));
    }

    public CoreRouteResult getRouteResult() {
        return CoreRouteResult.createCoreRouteResultFromHandle(nativeGetRouteResult(getHandle()));
    }

    public CoreArray getStopIndexesAtNextDestination() {
        return CoreArray.createFromHandle(nativeGetStopIndexesAtNextDestination(getHandle()));
    }

    @Override
    public Long getInstanceId() {
        // Concurrent first calls may each query native code; the last write is kept.
        if (this.mInstanceId == null) {
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
        }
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
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreTrackingStatus.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);
    private static native int nativeGetRemainingDestinationCount(long handle);
    private static native boolean nativeGetApproachingFinalDestination(long handle);
    private static native boolean nativeGetIsRouteCalculating(long handle);
    private static native boolean nativeGetIsOnRoute(long handle);
    private static native int nativeGetCurrentManeuverIndex(long handle);

    private static native long nativeGetDestinationProgress(long handle);

    private static native int nativeGetDestinationStatus(long handle);

    private static native long nativeGetDisplayLocation(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetLocationOnRoute(long handle);

    private static native long nativeGetManeuverProgress(long handle);

    private static native long nativeGetRouteProgress(long handle);

    private static native long nativeGetRouteResult(long handle);

    private static native long nativeGetStopIndexesAtNextDestination(long handle);

    public int getRemainingDestinationCount() {
        return nativeGetRemainingDestinationCount(getHandle());
    }

    public boolean getApproachingFinalDestination() {
        return nativeGetApproachingFinalDestination(getHandle());
    }

    public boolean getIsRouteCalculating() {
        return nativeGetIsRouteCalculating(getHandle());
    }

    public boolean getIsOnRoute() {
        return nativeGetIsOnRoute(getHandle());
    }

    public int getCurrentManeuverIndex() {
        return nativeGetCurrentManeuverIndex(getHandle());
    }
}
