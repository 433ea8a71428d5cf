/*
 * Holds the rerouting settings built around one route task and one set of route parameters, stored
 * in a native object and read or changed through getters and setters. The two-argument constructor
 * creates that object from the handles of the task and the parameters. The no-argument constructor
 * together with createCoreReroutingParametersFromHandle instead adopts an object created
 * elsewhere. Object arguments cross to native code as their handles, with null sent as 0, and enum
 * values cross as integers. The route task and route parameters can only be read back, because
 * they have no setters.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ReroutingParameters handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreReroutingParameters implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Zero means no native object; it is 0 after dispose, and calls made then pass 0 to native
     * code.
     */
    protected long mHandle;

    private static native long nativeCreate(long routeTask, long routeParameters);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetNetworkEdgeGeometries(long handle);
    private static native long nativeGetRouteParameters(long handle);
    private static native long nativeGetRouteTask(long handle);
    private static native int nativeGetStrategy(long handle);
    private static native boolean nativeGetVisitFirstStopOnStart(long handle);
    private static native void nativeSetNetworkEdgeGeometries(long handle, long value);
    private static native void nativeSetStrategy(long handle, int value);
    private static native void nativeSetVisitFirstStopOnStart(long handle, boolean value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreReroutingParameters() {
        // Makes no native object: mHandle stays 0 until createCoreReroutingParametersFromHandle installs one.
    }

    public CoreReroutingParameters(CoreRouteTask routeTask, CoreRouteParameters routeParameters) {
        // A null task or null parameters object is sent as handle 0; what native code does with 0
        // is decided there.
        this.mHandle = nativeCreate(routeTask != null ? routeTask.getHandle() : 0L, routeParameters != null ? routeParameters.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreReroutingParameters createCoreReroutingParametersFromHandle(long handle) {
        CoreReroutingParameters result = null;
        if (handle != 0) {
            result = new CoreReroutingParameters();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // The wrapper now owns this handle and destroys it when it is disposed.
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArcGISFeatureTable getNetworkEdgeGeometries() {
        // Queried from native code on every call; nothing is cached on the Java side.
        return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetNetworkEdgeGeometries(getHandle()));
    }

    public void setNetworkEdgeGeometries(CoreArcGISFeatureTable value) {
        // A null table is sent as handle 0.
        nativeSetNetworkEdgeGeometries(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreRouteParameters getRouteParameters() {
        return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeGetRouteParameters(getHandle()));
    }

    public CoreRouteTask getRouteTask() {
        return CoreRouteTask.createCoreRouteTaskFromHandle(nativeGetRouteTask(getHandle()));
    }

    public CoreReroutingStrategy getStrategy() {
        // The stored integer is mapped back to the enum through CoreReroutingStrategy.fromValue.
        return CoreReroutingStrategy.fromValue(nativeGetStrategy(getHandle()));
    }

    public void setStrategy(CoreReroutingStrategy value) {
        // value.getValue() runs before the native call, so a null strategy throws
        // NullPointerException in Java and nothing reaches native code.
        nativeSetStrategy(getHandle(), value.getValue());
    }

    public boolean getVisitFirstStopOnStart() {
        return nativeGetVisitFirstStopOnStart(getHandle());
    }

    public void setVisitFirstStopOnStart(boolean value) {
        nativeSetVisitFirstStopOnStart(getHandle(), value);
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
            System.err.println("Error - exception thrown in finalizer of CoreReroutingParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
