/*
 * Holds the inputs of a statistics query in one native object: the statistic definitions given at
 * construction, group-by and order-by field lists, a where clause, a geometry with its spatial
 * relationship, and a time extent. Java keeps only the handle in mHandle, and each accessor passes
 * it to a static native method and wraps or decodes the result. Release goes through disposeInner,
 * which close, dispose and finalize all reach. The AtomicBoolean makes the first of those calls
 * the only one that destroys the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native statistics query parameters object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreStatisticsQueryParameters implements Closeable {
    /**
     * Set to true by the first disposeInner call and never cleared, so later calls find it true
     * and do nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Zero means no native object; the private constructor starts it at 0 and disposeInner sets it
     * back to 0.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    /**
     * Called only by the from-handle factory; it makes no native object, so the factory's destroy
     * check finds 0 and just stores the given handle.
     */
    private CoreStatisticsQueryParameters() {
        this.mHandle = 0L;
    }

    public CoreStatisticsQueryParameters(CoreVector statisticDefinitions) {
        this.mHandle = 0L;
        // A null vector is passed as handle 0 instead of throwing in Java.
        this.mHandle = nativeCreate(statisticDefinitions != null ? statisticDefinitions.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreStatisticsQueryParameters createCoreStatisticsQueryParametersFromHandle(long handle) {
        CoreStatisticsQueryParameters result = null;
        if (handle != 0) {
            result = new CoreStatisticsQueryParameters();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreStatisticsQueryParameters.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getStatisticDefinitions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetStatisticDefinitions(getHandle()));
    }

    public CoreVector getGroupByFieldNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetGroupByFieldNames(getHandle()));
    }

    public String getWhereClause() {
        byte[] bytes = nativeGetWhereClause(getHandle());
        // Native code returns UTF-8 bytes that are decoded here; a null array gives null, not an
        // empty string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setWhereClause(String value) {
        nativeSetWhereClause(getHandle(), value);
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public void setGeometry(CoreGeometry value) {
        nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSpatialRelationship getSpatialRelationship() {
        return CoreSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
    }

    public void setSpatialRelationship(CoreSpatialRelationship value) {
        // A null value throws NullPointerException at getValue() before any native call, unlike
        // the object setters, which turn null into handle 0.
        nativeSetSpatialRelationship(getHandle(), value.getValue());
    }

    public CoreVector getOrderByFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
    }

    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }

    public void setTimeExtent(CoreTimeExtent value) {
        nativeSetTimeExtent(getHandle(), value != null ? value.getHandle() : 0);
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // Only a non-zero handle is destroyed, so a wrapper that never held a native
                // object makes no native call here.
                nativeDestroy(getHandle());
            }
            // Cleared after destroy, so any getter called later passes 0 to native code instead of
            // the released handle.
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Delegating to dispose lets try-with-resources release the native object.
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
            // Only Exception is caught; an Error thrown by disposeInner still propagates once the
            // finally block has run super.finalize().
            System.err.println("Error - exception thrown in finalizer of CoreStatisticsQueryParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(long statisticDefinitions);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native long nativeGetGroupByFieldNames(long handle);

    private static native long nativeGetOrderByFields(long handle);

    private static native int nativeGetSpatialRelationship(long handle);

    private static native long nativeGetStatisticDefinitions(long handle);

    private static native long nativeGetTimeExtent(long handle);

    private static native byte[] nativeGetWhereClause(long handle);

    private static native void nativeSetGeometry(long handle, long value);

    private static native void nativeSetSpatialRelationship(long handle, int value);

    private static native void nativeSetTimeExtent(long handle, long value);

    private static native void nativeSetWhereClause(long handle, String value);
}
