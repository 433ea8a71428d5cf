package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native RouteTrackerLocationDataSource handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreRouteTrackerLocationDataSource extends CoreLocationDataSource {

    private static native long nativeCreate(long routeTracker, long locationDataSource);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRouteTrackerLocationDataSource() {
        // Makes no native object: mHandle stays 0 until createCoreRouteTrackerLocationDataSourceFromHandle installs one.
    }

    public CoreRouteTrackerLocationDataSource(CoreRouteTracker routeTracker, CoreLocationDataSource locationDataSource) {
        this.mHandle = nativeCreate(routeTracker != null ? routeTracker.getHandle() : 0L, locationDataSource != null ? locationDataSource.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRouteTrackerLocationDataSource createCoreRouteTrackerLocationDataSourceFromHandle(long handle) {
        CoreRouteTrackerLocationDataSource result = null;
        if (handle != 0) {
            result = new CoreRouteTrackerLocationDataSource();
            if (result.mHandle != 0) {
                CoreLocationDataSource.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
