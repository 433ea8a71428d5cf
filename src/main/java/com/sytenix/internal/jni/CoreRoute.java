/*
 * Read-only view of one native route result: name, start and end times with their shifts, route
 * geometry, stops, direction maneuvers, totals and per-attribute costs. Each getter asks native
 * code for its value using the current handle. Times and geometry come back as wrapper objects,
 * the lists as CoreArray, and the measures as doubles. A route gets its handle only by adoption
 * through createCoreRouteFromHandle, because the public constructor creates no native object.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native Route handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRoute implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Zero before adoption and after dispose; getters called then pass 0 to native code.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native double nativeGetCost(long handle, String attributeName);
    private static native long nativeGetDirectionManeuvers(long handle);
    private static native long nativeGetEndTime(long handle);
    private static native double nativeGetEndTimeShift(long handle);
    private static native long nativeGetRouteGeometry(long handle);
    private static native byte[] nativeGetRouteName(long handle);
    private static native long nativeGetStartTime(long handle);
    private static native double nativeGetStartTimeShift(long handle);
    private static native long nativeGetStops(long handle);
    private static native double nativeGetTotalLength(long handle);
    private static native double nativeGetTotalTime(long handle);
    private static native double nativeGetTravelTime(long handle);
    private static native double nativeGetViolationTime(long handle);
    private static native double nativeGetWaitTime(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRoute() {
        // Makes no native object: mHandle stays 0 until createCoreRouteFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRoute createCoreRouteFromHandle(long handle) {
        CoreRoute result = null;
        if (handle != 0) {
            result = new CoreRoute();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // The wrapper now owns this handle, and whichever of dispose, close or the finalizer
            // runs first destroys it.
            result.mHandle = handle;
        }
        return result;
    }

    public CoreDateTime getEndTime() {
        // Times come back as CoreDateTime wrappers around native handles, while the time shifts
        // are plain doubles.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEndTime(getHandle()));
    }

    public double getEndTimeShift() {
        return nativeGetEndTimeShift(getHandle());
    }

    public CorePolyline getRouteGeometry() {
        return CorePolyline.createCorePolylineFromHandle(nativeGetRouteGeometry(getHandle()));
    }

    public String getRouteName() {
        // Decoded from UTF-8 bytes; a null array gives null.
        byte[] bytes = nativeGetRouteName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDateTime getStartTime() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
    }

    public double getStartTimeShift() {
        return nativeGetStartTimeShift(getHandle());
    }

    public CoreArray getDirectionManeuvers() {
        // Both lists are wrapped through CoreArray.createFromHandle, the same factory that
        // CoreRequest uses for attachments.
        return CoreArray.createFromHandle(nativeGetDirectionManeuvers(getHandle()));
    }

    public CoreArray getStops() {
        return CoreArray.createFromHandle(nativeGetStops(getHandle()));
    }

    public double getTotalLength() {
        // Each total and time below is a separate native query; nothing is summed or derived in
        // Java.
        return nativeGetTotalLength(getHandle());
    }

    public double getTotalTime() {
        return nativeGetTotalTime(getHandle());
    }

    public double getTravelTime() {
        return nativeGetTravelTime(getHandle());
    }

    public double getViolationTime() {
        return nativeGetViolationTime(getHandle());
    }

    public double getWaitTime() {
        return nativeGetWaitTime(getHandle());
    }

    public double getCost(String attributeName) {
        // The cost is looked up in native code by attribute name, and the name is passed on
        // unchanged.
        return nativeGetCost(getHandle(), attributeName);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // Skipped when the handle is already 0, as it is for a wrapper that never adopted
                // one.
                nativeDestroy(getHandle());
            }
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
            disposeInner();
        } catch (Exception e) {
            // An exception thrown during disposal is printed, not rethrown, and super.finalize
            // runs either way.
            System.err.println("Error - exception thrown in finalizer of CoreRoute.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
