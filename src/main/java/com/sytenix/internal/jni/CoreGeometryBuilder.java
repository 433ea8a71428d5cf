/*
 * Wraps one native geometry builder behind a long handle and exposes its read-only state, such as
 * extent, Z and M flags, emptiness and sketch validity. It has no public constructor. A new
 * builder comes from one of the two static factories, which create the native object and adopt its
 * handle through createCoreGeometryBuilderFromHandle, so a 0 result reaches the caller as null.
 * Close, dispose or finalize gives the handle back to native code once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geometry builder object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeometryBuilder implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Becomes true on the first disposal and never resets, so the handle is destroyed at most
     * once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native builder address, 0 when there is none; protected so subclasses and the factory can
     * assign it.
     */
    protected long mHandle;

    private static native long nativeCreateFromGeometry(long geometry);
    private static native long nativeCreateFromGeometryTypeAndSpatialReference(int geometryType, long spatialReference);
    public static native void nativeDestroy(long handle);
    private static native long nativeGetExtent(long handle);
    private static native boolean nativeGetHasCurves(long handle);
    private static native boolean nativeGetHasM(long handle);
    private static native boolean nativeGetHasZ(long handle);
    private static native boolean nativeGetIsEmpty(long handle);
    private static native boolean nativeGetIsSketchValid(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetSpatialReference(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeometryBuilder() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeometryBuilder createCoreGeometryBuilderFromHandle(long handle) {
        CoreGeometryBuilder proxy = null;
        if (handle != 0) {
            proxy = new CoreGeometryBuilder();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeometryBuilder.nativeDestroy(proxy.mHandle);
            }
            // After this line the proxy releases the handle on disposal, so other code must not
            // also destroy it.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        // Reads 0 after disposal, and the getters below pass it to native code unchecked.
        return mHandle;
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public boolean getHasCurves() {
        return nativeGetHasCurves(getHandle());
    }

    public boolean getHasM() {
        return nativeGetHasM(getHandle());
    }

    public boolean getHasZ() {
        return nativeGetHasZ(getHandle());
    }

    public boolean getIsEmpty() {
        return nativeGetIsEmpty(getHandle());
    }

    public boolean getIsSketchValid() {
        return nativeGetIsSketchValid(getHandle());
    }

    public CoreGeometryBuilderType getObjectType() {
        // Decoded through CoreGeometryBuilderType, which is a different enum from the
        // CoreGeometryType taken by the factory below.
        return CoreGeometryBuilderType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public static CoreGeometryBuilder createFromGeometry(CoreGeometry geometry) {
        // A null geometry is sent as handle 0; the result is a plain CoreGeometryBuilder proxy, or
        // null when native code returns 0.
        return CoreGeometryBuilder.createCoreGeometryBuilderFromHandle(nativeCreateFromGeometry(geometry != null ? geometry.getHandle() : 0));
    }

    public static CoreGeometryBuilder createFromGeometryTypeAndSpatialReference(CoreGeometryType geometryType, CoreSpatialReference spatialReference) {
        // geometryType has no null guard, so a null one throws NullPointerException before the
        // native call; a null spatial reference goes as handle 0.
        return CoreGeometryBuilder.createCoreGeometryBuilderFromHandle(nativeCreateFromGeometryTypeAndSpatialReference(geometryType.getValue(), spatialReference != null ? spatialReference.getHandle() : 0));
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
        // The flag is set before the destroy, so a repeated or concurrent call finds true and
        // skips it.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Cleared even when already 0, so getHandle reads 0 after any disposal.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An Exception from disposal is printed to standard error instead of escaping, and
            // super.finalize() runs in finally regardless.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeometryBuilder.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
