/*
 * Wraps a native feature collection table in a Java object that holds only a handle. Every getter
 * and setter forwards getHandle() to a static native method and wraps any returned handle in a
 * proxy through that type's factory. Java object arguments cross as handles, with null sent as 0,
 * and enum arguments cross as their int codes. The public constructors ask native code to build a
 * new table and keep its handle, while the static factory adopts a handle that already exists.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native feature collection table object reached through mHandle.
 * Disposal is inherited from CoreFeatureTable.
 */
public class CoreFeatureCollectionTable extends CoreFeatureTable implements CoreFeatureSet {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private static native long nativeCreateWithElement(long element);
    private static native long nativeCreateWithVectorGeometryTypeSpatialReferenceValueValue(long vector, int geometryType, long spatialReference, boolean value, boolean value2);
    private static native long nativeCreateWithVectorVector(long vector, long vector2);
    private static native long nativeGetLayerInfo(long handle);
    private static native long nativeGetRenderer(long handle);
    private static native long nativeGetSymbolOverride(long handle, long feature);
    private static native long nativeIterator(long handle);
    private static native void nativeSetRenderer(long handle, long value);
    private static native void nativeSetSymbolOverride(long handle, long feature, long symbol);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFeatureCollectionTable() {
        super();
    }

    public CoreFeatureCollectionTable(CoreElement element) {
        mHandle = nativeCreateWithElement(element != null ? element.getHandle() : 0);
    }

    public CoreFeatureCollectionTable(CoreVector vector, CoreGeometryType geometryType, CoreSpatialReference spatialReference, boolean value, boolean value2) {
        // geometryType must not be null: getValue() is called on it directly, so null throws
        // NullPointerException before any native call. A null vector or spatialReference goes to
        // native code as handle 0 instead.
        mHandle = nativeCreateWithVectorGeometryTypeSpatialReferenceValueValue(vector != null ? vector.getHandle() : 0, geometryType.getValue(), spatialReference != null ? spatialReference.getHandle() : 0, value, value2);
    }

    public CoreFeatureCollectionTable(CoreVector vector, CoreVector vector2) {
        mHandle = nativeCreateWithVectorVector(vector != null ? vector.getHandle() : 0, vector2 != null ? vector2.getHandle() : 0);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFeatureCollectionTable createCoreFeatureCollectionTableFromHandle(long handle) {
        CoreFeatureCollectionTable proxy = null;
        if (handle != 0) {
            proxy = new CoreFeatureCollectionTable();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFeatureTable.nativeDestroy(proxy.mHandle);
            }
            // From here the proxy owns the handle, and the disposal inherited from
            // CoreFeatureTable works on this value.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public CoreArcGISFeatureLayerInfo getLayerInfo() {
        return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public void setRenderer(CoreRenderer value) {
        // A null renderer is sent as handle 0, and native code decides what that means.
        nativeSetRenderer(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreSymbol getSymbolOverride(CoreFeature feature) {
        return CoreSymbol.createFromHandle(nativeGetSymbolOverride(getHandle(), feature != null ? feature.getHandle() : 0));
    }

    public void setSymbolOverride(CoreFeature feature, CoreSymbol symbol) {
        // Either argument may be null and then crosses as 0. The feature handle picks the entry,
        // and the symbol handle is the override stored for it.
        nativeSetSymbolOverride(getHandle(), feature != null ? feature.getHandle() : 0, symbol != null ? symbol.getHandle() : 0);
    }

    @Override
    public CoreIterator iterator() {
        // Each call asks native code for an iterator handle and wraps it in a new CoreIterator
        // proxy. Iterators obtained earlier are not reused.
        return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
    }
}
