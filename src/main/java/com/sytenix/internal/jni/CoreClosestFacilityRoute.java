/*
 * Gives read-only access to one native closest-facility route. Length, total time, travel time,
 * time shifts and per-attribute cost come back as raw doubles. Curb approaches are mapped from
 * native ints to enums. Geometry, maneuvers and start and end times come back as handles and are
 * rewrapped. Wrappers are normally created by CoreClosestFacilityResult.getRoute through the
 * factory here. Disposing a route wrapper releases only its own handle, once, guarded by
 * mDisposed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native closest facility route handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreClosestFacilityRoute implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native int nativeGetArrivalCurbApproach(long handle);
    /**
     * Looks up the cost under the attribute name the caller supplies; the name is passed to native
     * code unchanged.
     */
    private static native double nativeGetCost(long handle, String attributeName);
    private static native int nativeGetDepartureCurbApproach(long handle);
    private static native long nativeGetDirectionManeuvers(long handle);
    /**
     * The start and end times are native objects returned as handles, while the time shifts are
     * plain doubles.
     */
    private static native long nativeGetEndTime(long handle);
    private static native double nativeGetEndTimeShift(long handle);
    private static native long nativeGetRouteGeometry(long handle);
    private static native long nativeGetStartTime(long handle);
    private static native double nativeGetStartTimeShift(long handle);
    private static native double nativeGetTotalLength(long handle);
    private static native double nativeGetTotalTime(long handle);
    private static native double nativeGetTravelTime(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so only the factory creates instances.
     */
    private CoreClosestFacilityRoute() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreClosestFacilityRoute createCoreClosestFacilityRouteFromHandle(long handle) {
        // A zero handle gives null.
        if (handle == 0) {
            return null;
        }
        CoreClosestFacilityRoute wrapper = new CoreClosestFacilityRoute();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreCurbApproach getArrivalCurbApproach() {
        // The native int is mapped to CoreCurbApproach with fromValue; the departure getter below
        // works the same way.
        return CoreCurbApproach.fromValue(nativeGetArrivalCurbApproach(getHandle()));
    }

    public double getCost(String attributeName) {
        return nativeGetCost(getHandle(), attributeName);
    }

    public CoreCurbApproach getDepartureCurbApproach() {
        return CoreCurbApproach.fromValue(nativeGetDepartureCurbApproach(getHandle()));
    }

    public CoreArray getDirectionManeuvers() {
        // Each call returns a new CoreArray over the maneuvers handle; dispose it separately from
        // the route.
        return CoreArray.createFromHandle(nativeGetDirectionManeuvers(getHandle()));
    }

    public CoreDateTime getEndTime() {
        // Each call wraps the handle native code returns in a new CoreDateTime that owns it.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEndTime(getHandle()));
    }

    public double getEndTimeShift() {
        return nativeGetEndTimeShift(getHandle());
    }

    public CorePolyline getRouteGeometry() {
        // The geometry comes back as a new CorePolyline wrapper that adopts its handle and is
        // released on its own.
        return CorePolyline.createCorePolylineFromHandle(nativeGetRouteGeometry(getHandle()));
    }

    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    public double getStartTimeShift() {
        return nativeGetStartTimeShift(getHandle());
    }

    public double getTotalLength() {
        return nativeGetTotalLength(getHandle());
    }

    public double getTotalTime() {
        return nativeGetTotalTime(getHandle());
    }

    public double getTravelTime() {
        return nativeGetTravelTime(getHandle());
    }

    private void disposeInner() {
        // The handle is destroyed at most once, however many times close, dispose or finalize is
        // called.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0.
            mHandle = 0L;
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
            // An Exception from disposal is written to standard error, and super.finalize runs in
            // every case.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityRoute.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
