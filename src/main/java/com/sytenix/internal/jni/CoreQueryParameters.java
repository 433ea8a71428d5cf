/*
 * Wraps a native query-parameters object, created when the wrapper is constructed, and exposes
 * each parameter through a getter or setter that forwards the handle to a static native method.
 * Object-valued parameters are passed as handles, with null sent as 0, and come back wrapped by
 * the matching factory of their type. The where clause comes back as UTF-8 bytes and the spatial
 * relationship as an int mapped to its enum. Disposal destroys the handle once and leaves it at 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native QueryParameters handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreQueryParameters implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native double nativeGetMaxAllowableOffset(long handle);
    private static native int nativeGetMaxFeatures(long handle);
    private static native long nativeGetObjectIds(long handle);
    private static native long nativeGetOrderByFields(long handle);
    private static native long nativeGetOutFields(long handle);
    private static native long nativeGetOutSpatialReference(long handle);
    private static native int nativeGetResultOffset(long handle);
    private static native boolean nativeGetReturnGeometry(long handle);
    private static native int nativeGetSpatialRelationship(long handle);
    private static native long nativeGetTimeExtent(long handle);
    private static native long nativeGetUrlParameters(long handle);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetGeometry(long handle, long value);
    private static native void nativeSetMaxAllowableOffset(long handle, double value);
    private static native void nativeSetMaxFeatures(long handle, int value);
    private static native void nativeSetOutSpatialReference(long handle, long value);
    private static native void nativeSetResultOffset(long handle, int value);
    private static native void nativeSetReturnGeometry(long handle, boolean value);
    private static native void nativeSetSpatialRelationship(long handle, int value);
    private static native void nativeSetTimeExtent(long handle, long value);
    private static native void nativeSetWhereClause(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    /**
     * Unlike the other wrappers in this package, the no-arg constructor makes a native object,
     * which createCoreQueryParametersFromHandle must therefore release.
     */
    public CoreQueryParameters() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreQueryParameters createCoreQueryParametersFromHandle(long handle) {
        CoreQueryParameters result = null;
        if (handle != 0) {
            result = new CoreQueryParameters();
            // True whenever nativeCreate returned a handle: the object the constructor just made
            // is destroyed before the adopted handle replaces it, since nothing else would ever
            // release it.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreGeometry getGeometry() {
        // Each call wraps the returned handle in a new wrapper that owns it, so repeated calls
        // give separate wrappers that must each be disposed.
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public void setGeometry(CoreGeometry value) {
        nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public double getMaxAllowableOffset() {
        return nativeGetMaxAllowableOffset(getHandle());
    }

    public void setMaxAllowableOffset(double value) {
        nativeSetMaxAllowableOffset(getHandle(), value);
    }

    public int getMaxFeatures() {
        return nativeGetMaxFeatures(getHandle());
    }

    public void setMaxFeatures(int value) {
        // The int reaches native code unchanged; no range check is made here, so a negative value
        // is passed on as is.
        nativeSetMaxFeatures(getHandle(), value);
    }

    /**
     * ObjectIds, OrderByFields, OutFields and UrlParameters have getters only in this class.
     */
    public CoreVector getObjectIds() {
        return CoreVector.createCoreVectorFromHandle(nativeGetObjectIds(getHandle()));
    }

    public CoreVector getOrderByFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
    }

    public CoreVector getOutFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOutFields(getHandle()));
    }

    public CoreSpatialReference getOutSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutSpatialReference(getHandle()));
    }

    public void setOutSpatialReference(CoreSpatialReference value) {
        nativeSetOutSpatialReference(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public int getResultOffset() {
        return nativeGetResultOffset(getHandle());
    }

    public void setResultOffset(int value) {
        nativeSetResultOffset(getHandle(), value);
    }

    public boolean getReturnGeometry() {
        return nativeGetReturnGeometry(getHandle());
    }

    public void setReturnGeometry(boolean value) {
        nativeSetReturnGeometry(getHandle(), value);
    }

    public CoreSpatialRelationship getSpatialRelationship() {
        return CoreSpatialRelationship.fromValue(nativeGetSpatialRelationship(getHandle()));
    }

    public void setSpatialRelationship(CoreSpatialRelationship value) {
        // Unlike the other setters, null is not mapped to 0: value.getValue() is called directly,
        // so a null value throws NullPointerException.
        nativeSetSpatialRelationship(getHandle(), value.getValue());
    }

    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }

    public void setTimeExtent(CoreTimeExtent value) {
        nativeSetTimeExtent(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public CoreDictionary getUrlParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUrlParameters(getHandle()));
    }

    public String getWhereClause() {
        byte[] bytes = nativeGetWhereClause(getHandle());
        // A null array from native code yields null rather than an empty string; any other array
        // is decoded as UTF-8.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setWhereClause(String value) {
        // The String goes to native code as is, including null.
        nativeSetWhereClause(getHandle(), value);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // nativeDestroy is skipped for handle 0; mHandle is then zeroed, so any later getter
            // passes 0 to native code.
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
        // A failure in the native release is printed and swallowed so that super.finalize still
        // runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreQueryParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
