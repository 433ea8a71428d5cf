/*
 * Wraps a native spatial reference held as a long handle. Constructors and static factories get
 * the handle from native calls, and each getter passes it to a native function. close, dispose and
 * the finalizer all end in disposeInner, where an atomic flag lets the native destroy run at most
 * once and then zeroes the handle. Native results that are handles are adopted through
 * createCoreSpatialReferenceFromHandle or similar factories, which turn a zero handle into null.
 * Text results arrive as UTF-8 byte arrays.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The spatial reference of the geometry or feature
 */
public class CoreSpatialReference implements Closeable, com.sytenix.internal.jni.CoreJSONSerializable {
    static {
        // Runs once when the class loads, so the environment is initialized before any native
        // method here is called.
        ArcGISEnvironment.initialize();
    }

    /**
     * Zero means no native object. The value is set by a constructor or adopted by the factory,
     * and reset to zero by disposal.
     */
    protected long mHandle;

    /**
     * Guards disposal so that close, dispose and the finalizer, even on different threads, destroy
     * the native object only once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Leaves the handle at 0; createCoreSpatialReferenceFromHandle uses this and then assigns the
     * handle itself.
     */
    public CoreSpatialReference() {
    }

    /**
     * This implicitly accepts a wkid which is the well-known identifier for the spatial reference.
     */
    public CoreSpatialReference(int wkid) {
        mHandle = nativeCreate(wkid);
    }

    /**
     * This implicitly accepts a wkt which is the well-known text for the spatial reference.
     */
    public CoreSpatialReference(String wkText) {
        mHandle = nativeCreateFromWKText(wkText);
    }

    /**
     * This implicitly accepts a wkid and a vertical wkid.
     */
    public CoreSpatialReference(int wkid, int verticalWkid) {
        mHandle = nativeCreateVerticalWKID(wkid, verticalWkid);
    }

    /**
     * The spatial reference for the WGS84 coordinate system.
     */
    public static CoreSpatialReference WGS84() {
        return createCoreSpatialReferenceFromHandle(nativeWGS84());
    }

    /**
     * The Web Mercator spatial reference.
     */
    public static CoreSpatialReference webMercator() {
        return createCoreSpatialReferenceFromHandle(nativeWebMercator());
    }


    /**
     * Releases native resources of this object.
     */
    @Override
    public void close() {
        dispose();
    }

    /**
     * Releases native resources of this object.
     *
     * <p>No action occurs if this has already been disposed.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {

        // Only the first caller flips false to true and proceeds; a second dispose or the later
        // finalizer does nothing.
        if (mDisposed.compareAndSet(false, true)) {
            // Skips destroy for a zero handle, as on an instance made with the no-arg constructor.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After disposal, getHandle returns 0, so later getter calls pass 0 to native code
            // instead of the destroyed handle.
            mHandle = 0;
        }
    }

    /**
     * Takes ownership of a native handle: the returned object's dispose destroys it. A zero handle
     * gives null, so WGS84, fromJSON or getBaseGeographic can return null.
     */
    public static com.sytenix.internal.jni.CoreSpatialReference createCoreSpatialReferenceFromHandle(long handle) {
        com.sytenix.internal.jni.CoreSpatialReference spatialReference = null;
        if (handle != 0) {
            spatialReference = new com.sytenix.internal.jni.CoreSpatialReference();
            if (spatialReference.mHandle != 0) {
                nativeDestroy(spatialReference.mHandle);
            }
            spatialReference.mHandle = handle;
        }
        return spatialReference;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Releases the native object if it was never disposed. Exceptions are printed instead
            // of thrown, and super.finalize still runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSpatialReference.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static CoreSpatialReference fromJSON(String jsonString) {
        return createCoreSpatialReferenceFromHandle(nativeFromJSON(jsonString));
    }

    private static native long nativeCreate(int wkid);

    private static native long nativeCreateFromWKText(String wktext);

    private static native long nativeCreateVerticalWKID(int wkid, int verticalWkid);

    private static native long nativeWGS84();

    private static native long nativeWebMercator();

    public static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long anotherSpatialReference);

    private static native long nativeFromJSON(String jsonString);

    private static native long nativeGetBaseGeographic(long handle);

    private static native double nativeGetConvergenceAngle(long handle, long point);

    private static native boolean nativeGetHasVertical(long handle);

    private static native long nativeGetHash(long handle);

    private static native boolean nativeGetIsGeographic(long handle);

    private static native boolean nativeGetIsPannable(long handle);

    private static native boolean nativeGetIsProjected(long handle);

    private static native long nativeGetUnit(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native long nativeGetVerticalUnit(long handle);

    private static native int nativeGetVerticalWKID(long handle);

    private static native int nativeGetWKID(long handle);

    private static native byte[] nativeGetWKText(long handle);

    private static native byte[] nativeToJSON(long handle);

    public boolean equals(CoreSpatialReference anotherSpatialReference) {
        // A null argument is sent to native code as handle 0.
        return nativeEquals(getHandle(), anotherSpatialReference != null ? anotherSpatialReference.getHandle() : 0);
    }

    public CoreSpatialReference getBaseGeographic() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetBaseGeographic(getHandle()));
    }

    public double getConvergenceAngle(CorePoint mapPoint) {
        // A null point is passed as handle 0.
        return nativeGetConvergenceAngle(getHandle(), mapPoint != null ? mapPoint.getHandle() : 0);
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getHasVertical() {
        return nativeGetHasVertical(getHandle());
    }

    public long getHash() {
        return nativeGetHash(getHandle());
    }

    public boolean getIsGeographic() {
        return nativeGetIsGeographic(getHandle());
    }

    public boolean getIsPannable() {
        return nativeGetIsPannable(getHandle());
    }

    public boolean getIsProjected() {
        return nativeGetIsProjected(getHandle());
    }

    public CoreUnit getUnit() {
        // The unit is wrapped from the returned native handle by CoreUnit's own factory.
        return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public CoreLinearUnit getVerticalUnit() {
        return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetVerticalUnit(getHandle()));
    }

    public int getVerticalWKID() {
        return nativeGetVerticalWKID(getHandle());
    }

    public int getWKID() {
        return nativeGetWKID(getHandle());
    }

    public String getWKText() {
        byte[] bytes = nativeGetWKText(getHandle());
        // Decodes the native bytes as UTF-8; a null array gives a null string rather than an
        // exception.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        // Same decoding as getWKText: UTF-8 bytes to a String, or null when native code returns no
        // bytes.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }
}
