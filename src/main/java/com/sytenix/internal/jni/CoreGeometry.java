/*
 * Wraps one native geometry object behind a long handle and exposes its read-only properties, JSON
 * conversion and comparison within a tolerance. createFromHandle is the entry point for a handle
 * of unknown kind: it reads the native object type and hands the handle to the matching subclass
 * factory. Both JSON parsers return through it, so callers get a CorePoint, CorePolygon and so on
 * rather than a bare CoreGeometry. Close, dispose or finalize gives the handle back to native code
 * once, after which mHandle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geometry object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeometry implements Closeable, CoreJSONSerializable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Becomes true on the first disposal and stays true, so nativeDestroy is reached at most once
     * per proxy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native geometry address, 0 when there is none; protected so subclass proxies and the
     * factories can assign it.
     */
    protected long mHandle;

    /**
     * Public so code outside this class can release a geometry handle.
     */
    public static native void nativeDestroy(long handle);
    private static native boolean nativeEqualsWithTolerance(long handle, long right, double tolerance);
    private static native long nativeFromJSON(String json);
    private static native long nativeFromJSONWithSpatialReference(String inputJson, long spatialReference);
    private static native int nativeGetDimension(long handle);
    private static native long nativeGetExtent(long handle);
    private static native boolean nativeGetHasCurves(long handle);
    private static native boolean nativeGetHasM(long handle);
    private static native boolean nativeGetHasZ(long handle);
    private static native long nativeGetHash(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    /**
     * Used by getObjectType and also on a raw handle by createFromHandle, before any proxy exists
     * for it.
     */
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeToJSON(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometry() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometry createCoreGeometryFromHandle(long handle) {
        CoreGeometry proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometry();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometry.nativeDestroy(proxy.mHandle);
            }
            // The returned proxy now destroys this handle on disposal, so no other code should
            // also destroy it.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreGeometry createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read from the handle itself before wrapping; for example, a handle whose
        // type maps to POLYGON goes to CorePolygon.createCorePolygonFromHandle, and the caller
        // gets a CorePolygon typed as CoreGeometry.
        switch (CoreGeometryType.fromValue(nativeGetObjectType(handle))) {
            case POINT:
                return CorePoint.createCorePointFromHandle(handle);
            case ENVELOPE:
                return CoreEnvelope.createCoreEnvelopeFromHandle(handle);
            case POLYLINE:
                return CorePolyline.createCorePolylineFromHandle(handle);
            case POLYGON:
                return CorePolygon.createCorePolygonFromHandle(handle);
            case MULTIPOINT:
                return CoreMultipoint.createCoreMultipointFromHandle(handle);
            // Any type other than the five listed falls back to a plain CoreGeometry proxy, which
            // still destroys the handle when disposed.
            default:
                return createCoreGeometryFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreSpatialReference getSpatialReference() {
        // A new CoreSpatialReference proxy on each call, or null for a 0 handle.
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public CoreGeometryDimension getDimension() {
        return CoreGeometryDimension.fromValue(nativeGetDimension(getHandle()));
    }

    public CoreEnvelope getExtent() {
        // Wrapped directly as a CoreEnvelope, without going through createFromHandle.
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    public boolean getHasM() {
        return nativeGetHasM(getHandle());
    }

    public boolean getHasCurves() {
        return nativeGetHasCurves(getHandle());
    }

    public boolean getHasZ() {
        return nativeGetHasZ(getHandle());
    }

    /**
     * Part of CoreJSONSerializable; the native dictionary handle becomes a new CoreDictionary, or
     * null when it is 0.
     */
    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreGeometryType getObjectType() {
        return CoreGeometryType.fromValue(nativeGetObjectType(getHandle()));
    }

    public long getHash() {
        return nativeGetHash(getHandle());
    }

    public static CoreGeometry fromJSONWithSpatialReference(String inputJson, CoreSpatialReference spatialReference) {
        // A null spatial reference is sent as handle 0; the parsed handle goes through
        // createFromHandle, so the result is the matching subclass, or null when native code
        // returns 0.
        return CoreGeometry.createFromHandle(nativeFromJSONWithSpatialReference(inputJson, spatialReference != null ? spatialReference.getHandle() : 0));
    }

    public static CoreGeometry fromJSON(String json) {
        // Returns null when native parsing yields handle 0, or otherwise the subclass chosen by
        // createFromHandle.
        return CoreGeometry.createFromHandle(nativeFromJSON(json));
    }

    public boolean equalsWithTolerance(CoreGeometry right, double tolerance) {
        // A null right geometry is sent as handle 0; the tolerance goes to native code unchecked.
        return nativeEqualsWithTolerance(getHandle(), right != null ? right.getHandle() : 0, tolerance);
    }

    @Override
    public String toJSON() {
        // Native code returns UTF-8 bytes; a null byte array gives a null string, not an empty
        // one.
        byte[] bytes = nativeToJSON(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        // Flipping the flag first means that only the first caller among close, dispose and
        // finalize reaches nativeDestroy.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An Exception is printed instead of leaving the finalizer, and super.finalize() still
            // runs in finally.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometry.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
