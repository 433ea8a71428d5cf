/*
 * Gives read-only access to the parts of one native closest-facility result. Whole collections
 * (facilities, incidents, barriers and messages) come back as CoreArray wrappers. Per-facility
 * costs and the ranked facility indexes for an incident are looked up by index. getRoute pairs a
 * facility index with an incident index and wraps the matching route. Each returned wrapper adopts
 * its own handle and destroys it when disposed, separately from this result, which is released
 * once through mDisposed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native closest facility result handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreClosestFacilityResult implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetDirectionsLanguage(long handle);
    private static native long nativeGetFacilities(long handle);
    /**
     * Returns costs for one facility, measured by the named cost attribute.
     */
    private static native long nativeGetFacilityCosts(long handle, String attributeName, int facilityIndex);
    private static native long nativeGetIncidents(long handle);
    private static native long nativeGetMessages(long handle);
    private static native long nativeGetPointBarriers(long handle);
    private static native long nativeGetPolygonBarriers(long handle);
    private static native long nativeGetPolylineBarriers(long handle);
    /**
     * Returns the ranking of facilities for a single incident.
     */
    private static native long nativeGetRankedFacilityIndexes(long handle, int incidentIndex);
    private static native long nativeGetRoute(long handle, int facilityIndex, int incidentIndex);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Private, so an instance can only come from createCoreClosestFacilityResultFromHandle.
     */
    private CoreClosestFacilityResult() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreClosestFacilityResult createCoreClosestFacilityResultFromHandle(long handle) {
        // A zero handle gives null.
        if (handle == 0) {
            return null;
        }
        CoreClosestFacilityResult wrapper = new CoreClosestFacilityResult();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getDirectionsLanguage() {
        // Decodes the UTF-8 bytes, keeping a null array as null.
        byte[] bytes = nativeGetDirectionsLanguage(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreArray getFacilities() {
        // Every collection getter builds a new CoreArray wrapper on each call, and each wrapper
        // must be disposed on its own.
        return CoreArray.createFromHandle(nativeGetFacilities(getHandle()));
    }

    public CoreArray getFacilityCosts(String attributeName, int facilityIndex) {
        // The attribute name and facility index go to native code as given; no range check is done
        // here.
        return CoreArray.createFromHandle(nativeGetFacilityCosts(getHandle(), attributeName, facilityIndex));
    }

    public CoreArray getIncidents() {
        return CoreArray.createFromHandle(nativeGetIncidents(getHandle()));
    }

    public CoreArray getMessages() {
        return CoreArray.createFromHandle(nativeGetMessages(getHandle()));
    }

    public CoreArray getPointBarriers() {
        return CoreArray.createFromHandle(nativeGetPointBarriers(getHandle()));
    }

    public CoreArray getPolygonBarriers() {
        return CoreArray.createFromHandle(nativeGetPolygonBarriers(getHandle()));
    }

    public CoreArray getPolylineBarriers() {
        return CoreArray.createFromHandle(nativeGetPolylineBarriers(getHandle()));
    }

    public CoreArray getRankedFacilityIndexes(int incidentIndex) {
        // The incident index is passed to native code without any checking on the Java side.
        return CoreArray.createFromHandle(nativeGetRankedFacilityIndexes(getHandle(), incidentIndex));
    }

    public CoreClosestFacilityRoute getRoute(int facilityIndex, int incidentIndex) {
        // Facility comes first and incident second, matching the native signature. For example,
        // getRoute(2, 0) asks for the route between facility 2 and incident 0, while swapping the
        // arguments would ask for a different pair.
        return CoreClosestFacilityRoute.createCoreClosestFacilityRouteFromHandle(nativeGetRoute(getHandle(), facilityIndex, incidentIndex));
    }

    private void disposeInner() {
        // Only the first call destroys the handle; every later call does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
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
            // Disposal failures are logged to standard error, and super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreClosestFacilityResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
