/*
 * Wraps one native trace filter handle and forwards its barrier, bitset attribute,
 * nearest-neighbor and scope settings to static native methods. Object settings travel as handles,
 * with null sent as 0, and return through each type's FromHandle factory. Scope crosses as an int
 * converted by the scope enum's getValue and fromValue. Function barriers is read-only and comes
 * back as a CoreVector. Creation, adoption of an existing handle and one-time release follow the
 * same rules as the trace configuration wrapper.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility trace filter object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityTraceFilter implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    public CoreUtilityTraceFilter() {
        this.mHandle = 0L;
        // The handle is 0 until nativeCreate returns, so a create that throws leaves nothing for
        // disposeInner to destroy.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityTraceFilter createCoreUtilityTraceFilterFromHandle(long handle) {
        CoreUtilityTraceFilter result = null;
        if (handle != 0) {
            result = new CoreUtilityTraceFilter();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceFilter.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUtilityTraceCondition getBarriers() {
        // The condition comes back as the base wrapper type, whatever its native kind.
        return CoreUtilityTraceCondition.createCoreUtilityTraceConditionFromHandle(nativeGetBarriers(getHandle()));
    }

    public void setBarriers(CoreUtilityTraceCondition value) {
        // Barriers accept any condition subclass; passing null sends 0.
        nativeSetBarriers(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreUtilityNetworkAttribute getBitsetNetworkAttribute() {
        return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetBitsetNetworkAttribute(getHandle()));
    }

    public void setBitsetNetworkAttribute(CoreUtilityNetworkAttribute value) {
        nativeSetBitsetNetworkAttribute(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * No setter; callers get a CoreVector wrapper, or null when native code returns 0.
     */
    public CoreVector getFunctionBarriers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetFunctionBarriers(getHandle()));
    }

    public CoreUtilityNearestNeighbor getNearestNeighbor() {
        return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeGetNearestNeighbor(getHandle()));
    }

    public void setNearestNeighbor(CoreUtilityNearestNeighbor value) {
        nativeSetNearestNeighbor(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreUtilityTraversabilityScope getScope() {
        // The native int goes through fromValue, so the result for an unrecognized int is whatever
        // that enum method does.
        return CoreUtilityTraversabilityScope.fromValue(nativeGetScope(getHandle()));
    }

    public void setScope(CoreUtilityTraversabilityScope value) {
        // value.getValue() runs before the native call, so a null scope throws
        // NullPointerException here instead of sending 0 the way the object setters do.
        nativeSetScope(getHandle(), value.getValue());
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
            // Zeroed inside the compareAndSet branch, so only the first disposing caller changes
            // it.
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
        // Any Exception from disposeInner is printed, not rethrown, so super.finalize in the
        // finally block still runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFilter.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native long nativeGetBarriers(long handle);

    private static native long nativeGetBitsetNetworkAttribute(long handle);

    private static native long nativeGetFunctionBarriers(long handle);

    private static native long nativeGetNearestNeighbor(long handle);

    /**
     * Scope is carried as an int code, not a handle, so nothing returned here needs disposing.
     */
    private static native int nativeGetScope(long handle);

    private static native void nativeSetBarriers(long handle, long value);

    private static native void nativeSetBitsetNetworkAttribute(long handle, long value);

    private static native void nativeSetNearestNeighbor(long handle, long value);

    private static native void nativeSetScope(long handle, int value);
}
