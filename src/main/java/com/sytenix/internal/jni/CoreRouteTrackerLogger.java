/*
 * Wraps a native logger tied to a route tracker. Java gets access to two feature arrays, the
 * spatial reference used for locations, a baseline database path and session name, two in-progress
 * flags, and start and stop calls for geodatabase logging. A logger is either built by
 * nativeCreate from a tracker handle and a folder string, or adopted from an existing handle.
 * Every accessor forwards the current handle to a static native method. Release follows the same
 * once-only disposeInner path as the other wrappers in this package.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RouteTrackerLogger handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRouteTrackerLogger implements Closeable {
    /**
     * Set by the first disposeInner call, so a later dispose, close or finalize skips
     * nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate(long routeTracker, String folder);
    private static native byte[] nativeGetBaselineDatabasePath(long handle);
    private static native void nativeSetBaselineDatabasePath(long handle, String value);
    private static native byte[] nativeGetSessionName(long handle);
    private static native void nativeSetSessionName(long handle, String value);
    private static native boolean nativeGetIsFeatureQueryInProgress(long handle);
    private static native boolean nativeGetIsRerouteTaskInProgress(long handle);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetFeatureBuffer(long handle);
    private static native long nativeGetFeatureCache(long handle);
    private static native long nativeGetLocationsSpatialReference(long handle);
    private static native void nativeSetLocationsSpatialReference(long handle, long value);
    private static native void nativeStartGeodatabaseLogging(long handle);
    private static native void nativeStopGeodatabaseLogging(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRouteTrackerLogger() {
        // Makes no native object: mHandle stays 0 until createCoreRouteTrackerLoggerFromHandle installs one.
    }

    public CoreRouteTrackerLogger(CoreRouteTracker routeTracker, String folder) {
        // The tracker is passed as its handle, 0 when null; folder is passed as a Java String,
        // null included.
        this.mHandle = nativeCreate(routeTracker != null ? routeTracker.getHandle() : 0L, folder);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRouteTrackerLogger createCoreRouteTrackerLoggerFromHandle(long handle) {
        CoreRouteTrackerLogger result = null;
        // Handle 0 returns null without constructing anything; any other handle is adopted and
        // later destroyed by this wrapper.
        if (handle != 0) {
            result = new CoreRouteTrackerLogger();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getFeatureBuffer() {
        return CoreArray.createFromHandle(nativeGetFeatureBuffer(getHandle()));
    }

    public CoreArray getFeatureCache() {
        return CoreArray.createFromHandle(nativeGetFeatureCache(getHandle()));
    }

    public CoreSpatialReference getLocationsSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetLocationsSpatialReference(getHandle()));
    }

    public void setLocationsSpatialReference(CoreSpatialReference value) {
        // A null value is sent as handle 0. Only the handle is read, so this logger does not take
        // over disposing the wrapper passed in.
        nativeSetLocationsSpatialReference(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public void startGeodatabaseLogging() {
        // Start and stop are separate native calls, and this class keeps no flag of whether
        // logging is running.
        nativeStartGeodatabaseLogging(getHandle());
    }

    public void stopGeodatabaseLogging() {
        nativeStopGeodatabaseLogging(getHandle());
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Reset after destroy, so getHandle returns 0 from then on.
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
            // Errors during release are printed, not rethrown, and super.finalize still runs.
            System.err.println("Error - exception thrown in finalizer of CoreRouteTrackerLogger.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public String getBaselineDatabasePath() {
        byte[] bytes = nativeGetBaselineDatabasePath(getHandle());
        // The returned bytes are decoded as UTF-8, and null bytes give null.
        return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
    }

    public void setBaselineDatabasePath(String value) {
        // The setter sends the String itself while the getter receives bytes, so the native
        // binding handles encoding on the way in.
        nativeSetBaselineDatabasePath(getHandle(), value);
    }

    public String getSessionName() {
        byte[] bytes = nativeGetSessionName(getHandle());
        return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
    }

    public void setSessionName(String value) {
        nativeSetSessionName(getHandle(), value);
    }

    /**
     * The flag is read from native code on each call; the Java side caches nothing.
     */
    public boolean getIsFeatureQueryInProgress() {
        return nativeGetIsFeatureQueryInProgress(getHandle());
    }

    public boolean getIsRerouteTaskInProgress() {
        return nativeGetIsRerouteTaskInProgress(getHandle());
    }
}
