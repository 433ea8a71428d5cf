/*
 * Wraps a native related-feature query result so Java code can read it as a CoreFeatureSet and
 * also reach the relationship it came from. Every getter reads mHandle through getHandle, calls
 * one static native method and turns the result into a Java value: a boolean, a CoreGeometryType
 * through fromValue, or a new wrapper built by that type's createXFromHandle factory. The only
 * state is mHandle and mDisposed, and disposeInner changes both at most once. After release,
 * getters pass handle 0 to native code, so they belong before close or dispose.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RelatedFeatureQueryResult handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRelatedFeatureQueryResult implements Closeable, CoreFeatureSet {
    /**
     * Starts false and is set to true by the first release call; it is never reset, so a released
     * wrapper stays released.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * The native pointer, or 0 when there is none; the factory below writes it directly after
     * construction.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetFeature(long handle);
    private static native long nativeGetFields(long handle);
    private static native int nativeGetGeometryType(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeIterator(long handle);
    private static native boolean nativeGetIsTransferLimitExceeded(long handle);
    private static native long nativeGetRelatedTable(long handle);
    private static native long nativeGetRelationshipInfo(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRelatedFeatureQueryResult() {
        // Makes no native object: mHandle stays 0 until createCoreRelatedFeatureQueryResultFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRelatedFeatureQueryResult createCoreRelatedFeatureQueryResultFromHandle(long handle) {
        CoreRelatedFeatureQueryResult result = null;
        if (handle != 0) {
            result = new CoreRelatedFeatureQueryResult();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Each call builds a new wrapper around the returned handle, and that wrapper destroys the
     * handle on its own dispose; a 0 handle gives null.
     */
    public CoreArcGISFeature getFeature() {
        return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeGetFeature(getHandle()));
    }

    public CoreArcGISFeatureTable getRelatedTable() {
        return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetRelatedTable(getHandle()));
    }

    public CoreRelationshipInfo getRelationshipInfo() {
        return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetRelationshipInfo(getHandle()));
    }

    public boolean getIsTransferLimitExceeded() {
        return nativeGetIsTransferLimitExceeded(getHandle());
    }

    /**
     * This override and the three after it implement CoreFeatureSet; the ones that return wrappers
     * give null when native returns handle 0.
     */
    @Override
    public CoreArray getFields() {
        return CoreArray.createCoreArrayFromHandle(nativeGetFields(getHandle()));
    }

    @Override
    public CoreGeometryType getGeometryType() {
        return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
    }

    @Override
    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    /**
     * The CoreIterator wrapper owns its own handle, so closing it releases only that handle and
     * leaves this result open.
     */
    @Override
    public CoreIterator iterator() {
        return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the field makes getHandle report no native object once the handle has been
            // destroyed.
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
        // An Exception from disposeInner is printed to stderr instead of leaving the finalizer,
        // and super.finalize still runs in finally.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRelatedFeatureQueryResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
