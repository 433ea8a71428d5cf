package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;


/**
 * Java wrapper that owns one native LocationGeotriggerFeed handle. The handle is released once, by close,
 * dispose or finalize of the base class; this class releases its own callbacks first.
 */
public class CoreLocationGeotriggerFeed extends CoreGeotriggerFeed {

    private static native long nativeCreate();
    private static native long nativeCreateWithLocationDataSource(long locationDataSource);
    private static native long nativeGetFilter(long handle);
    private static native long nativeGetLocationDataSource(long handle);
    private static native void nativeSetFilter(long handle, long value);
    private static native void nativeSetLocationDataSource(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocationGeotriggerFeed(CoreLocationDataSource locationDataSource) {
        this.mHandle = nativeCreateWithLocationDataSource(locationDataSource != null ? locationDataSource.getHandle() : 0L);
    }

    public CoreLocationGeotriggerFeed() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocationGeotriggerFeed createCoreLocationGeotriggerFeedFromHandle(long handle) {
        CoreLocationGeotriggerFeed result = null;
        if (handle != 0) {
            result = new CoreLocationGeotriggerFeed();
            if (result.mHandle != 0) {
                CoreGeotriggerFeed.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArcadeExpression getFilter() {
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetFilter(getHandle()));
    }

    public void setFilter(CoreArcadeExpression value) {
        nativeSetFilter(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreLocationDataSource getLocationDataSource() {
        return CoreLocationDataSource.createCoreLocationDataSourceFromHandle(nativeGetLocationDataSource(getHandle()));
    }

    public void setLocationDataSource(CoreLocationDataSource value) {
        nativeSetLocationDataSource(getHandle(), value != null ? value.getHandle() : 0L);
    }
}
