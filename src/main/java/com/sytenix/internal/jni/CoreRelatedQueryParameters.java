/*
 * Keeps query settings in one native object and caches none of them in Java: every getter and
 * setter passes mHandle to a matching static native method, so a read returns whatever the native
 * object holds at that moment. Ints and booleans cross directly, strings go in as Java Strings and
 * come back as UTF-8 bytes, and object-valued settings cross as handles, with null sent as 0. A
 * native object comes either from the one-argument constructor or from adopting an existing
 * handle. All accessors need a live handle, so they belong before close or dispose.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RelatedQueryParameters handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRelatedQueryParameters implements Closeable {
    /**
     * Set true by the first release call and never reset, which stops a second nativeDestroy on
     * the same handle.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The native pointer, or 0 when there is none; the no-argument constructor leaves it 0.
     */
    protected long mHandle;

    private static native long nativeCreate(long relationshipInfo);
    private static native int nativeGetMaxFeatures(long handle);
    private static native void nativeSetMaxFeatures(long handle, int value);
    private static native byte[] nativeGetWhereClause(long handle);
    private static native void nativeSetWhereClause(long handle, String value);
    private static native int nativeGetResultOffset(long handle);
    private static native void nativeSetResultOffset(long handle, int value);
    private static native boolean nativeGetReturnGeometry(long handle);
    private static native void nativeSetReturnGeometry(long handle, boolean value);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetOrderByFields(long handle);
    private static native long nativeGetRelationshipInfo(long handle);
    private static native void nativeSetRelationshipInfo(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRelatedQueryParameters() {
        // Makes no native object: mHandle stays 0 until createCoreRelatedQueryParametersFromHandle installs one.
    }

    /**
     * A null relationshipInfo is sent as handle 0. The passed wrapper keeps its own handle, so
     * disposing it is still the caller's job.
     */
    public CoreRelatedQueryParameters(CoreRelationshipInfo relationshipInfo) {
        this.mHandle = nativeCreate(relationshipInfo != null ? relationshipInfo.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRelatedQueryParameters createCoreRelatedQueryParametersFromHandle(long handle) {
        CoreRelatedQueryParameters result = null;
        if (handle != 0) {
            result = new CoreRelatedQueryParameters();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Each call returns a new CoreVector wrapper, or null when native returns 0; that wrapper
     * destroys its handle on its own dispose.
     */
    public CoreVector getOrderByFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
    }

    /**
     * Builds a new wrapper on every call rather than returning a stored Java object, so each
     * returned wrapper is closed on its own.
     */
    public CoreRelationshipInfo getRelationshipInfo() {
        return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetRelationshipInfo(getHandle()));
    }

    /**
     * null is sent as handle 0. This call disposes nothing, so the wrapper passed in stays owned
     * by the caller.
     */
    public void setRelationshipInfo(CoreRelationshipInfo value) {
        nativeSetRelationshipInfo(getHandle(), value != null ? value.getHandle() : 0L);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0, and any later accessor call passes 0 to native
            // code.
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
            // An Exception from disposeInner is printed to stderr rather than escaping, and
            // super.finalize runs in finally either way.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRelatedQueryParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public int getMaxFeatures() {
        return nativeGetMaxFeatures(getHandle());
    }

    public void setMaxFeatures(int value) {
        nativeSetMaxFeatures(getHandle(), value);
    }

    public String getWhereClause() {
        byte[] bytes = nativeGetWhereClause(getHandle());
        // null bytes from native give null; a zero-length array gives the empty string.
        return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
    }

    public void setWhereClause(String value) {
        // The value, null included, goes to native code unchanged; Java does no encoding or checks
        // here.
        nativeSetWhereClause(getHandle(), value);
    }

    public int getResultOffset() {
        return nativeGetResultOffset(getHandle());
    }

    /**
     * No range check happens in Java: any int, negatives included, reaches the native setter as
     * given.
     */
    public void setResultOffset(int value) {
        nativeSetResultOffset(getHandle(), value);
    }

    public boolean getReturnGeometry() {
        return nativeGetReturnGeometry(getHandle());
    }

    public void setReturnGeometry(boolean value) {
        nativeSetReturnGeometry(getHandle(), value);
    }
}
