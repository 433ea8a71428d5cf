package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is a Java proxy over a native graphic reached through mHandle. close, dispose and finalize
 * all go through disposeInner, so the native object is released once.
 */
public class CoreGraphic implements Closeable, CoreGeoElement, CoreInstanceId {

    static {
        // Class initialization runs this before any constructor or static native method of this
        // class, so the environment is set up before the first native call.
        ArcGISEnvironment.initialize();
    }

    @Override
    public void close() {
        dispose();
    }

    /**
     * A flag used to indicate that the native resources for this object have been released.
     * Set by the disposeInner method.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * A reference to the C++ proxy object or 0 if the C++ object has
     * been disposed or finalized.
     */
    protected long mHandle;

    /**
     * A cached instance id handle.
     * Initialized on first call to getInstanceId and
     * reused in subsequent calls.
     */
    private volatile Long mInstanceId;

    /**
     * Constructs a Android proxy for the corresponding C++ object.
     */
    public CoreGraphic() {
        // This always allocates a native object, even when createCoreGraphicFromHandle replaces
        // the handle right after.
        mHandle = nativeCreate();
    }

    /**
     * Wrap an existing handle owned by another object.
     * @param handle The handle from native code.
     * @return The Android proxy for the handle.
     */
    static public CoreGraphic createCoreGraphicFromHandle(long handle) {
        CoreGraphic proxy = null;
        // A zero handle yields null instead of a proxy.
        if (handle != 0)
        {
            proxy = new CoreGraphic();
            // Without this destroy, the object made by the parameterless constructor would leak
            // once its handle is overwritten.
            if (proxy.mHandle != 0) {
                // Destroy the C++ object owned by the default Java object
                // created with the implicit parameterless constructor above.
                nativeDestroy(proxy.mHandle);
            }
            // From here on, dispose, close or finalize on this proxy pass the wrapped handle to
            // nativeDestroy.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Performs the actual disposal work, but only once.
     */
    private void disposeInner() {
        // compareAndSet lets exactly one caller through, so repeated or concurrent dispose, close
        // and finalize destroy the native object at most once.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                nativeDestroy(this.getHandle());
            }
            // After disposal, native calls made through this proxy receive 0 as their handle.
            mHandle = 0;
        }
    }

    /**
     * Frees the proxy and releases the C++ object and its resources.
     *
     * Equivalent to calling dispose() or close().
     */
    @Override
    public void finalize() throws Throwable {
        try {
            // Dispose the object if it wasn't disposed by
            // the Java code calling dispose.
            disposeInner();
        } catch (Exception e) {
            // Log any exception and its stack trace
            System.err.println("Error - exception thrown in finalizer of CoreGraphic.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // This runs even if disposal throws, so the superclass finalizer still executes.
            super.finalize();
        }
    }

    /**
     * Frees the C++ object in this proxy by calling its destructor.
     *
     * Equivalent to calling close() or finalize().
     */
    public void dispose() {
        disposeInner();
    }

    /**
     * @return The C++ handle to this object for use by the native code.
     */
    public long getHandle() {
        return this.mHandle;
    }

    /**
     * Constructs an graphic from a geometry and an optional dictionary of attributes
     */
    public CoreGraphic(CoreGeometry geo, CoreDictionary attributes) {
        // A null geometry or null attributes are passed to native code as handle 0.
        mHandle = nativeCreateWithGeometryAndAttributes(geo != null ? geo.getHandle() : 0,
                attributes != null ? attributes.getHandle() : 0);
    }

    /**
     * Constructs an graphic from a geometry and an optional symbol
     */
    public CoreGraphic(CoreGeometry geo, CoreSymbol symb) {
        mHandle = nativeCreateWithGeometryAndSymbol(geo != null ? geo.getHandle() : 0,
                symb != null ? symb.getHandle() : 0);
    }

    /**
     * Constructs an graphic from a geometry, an optional dictionary of attributes, and an optional
     * symbol
     */
    public CoreGraphic(CoreGeometry geo, CoreDictionary attributes, CoreSymbol symb) {
        mHandle = nativeCreateWithGeometryAttributesAndSymbol(geo != null ? geo.getHandle() : 0,
                attributes != null ? attributes.getHandle() : 0,
                symb != null ? symb.getHandle() : 0);
    }

    /**
     * Constructs an graphic from a dictionary of attributes
     */
    public CoreGraphic(CoreDictionary attributes) {
        mHandle = nativeCreateWithAttributes(attributes != null ? attributes.getHandle() : 0);
    }

    /**
     * Constructs an graphic from a geometry
     */
    public CoreGraphic(CoreGeometry geo) {
        mHandle = nativeCreateWithGeometry(geo != null ? geo.getHandle() : 0);
    }

    public static native void nativeDestroy(long handle);

    /**
     * Returns the instance id.
     */
    @Override
    public Long getInstanceId() {
        // The id is cached after the first native call. volatile makes the cached value visible to
        // other threads.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    /**
     * The dictionary of attributes of this graphic.
     */
    @Override
    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    /**
     * The geometry of this graphic.
     */
    @Override
    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    @Override
    public void setGeometry(CoreGeometry geometry) {
        // A null geometry is sent as handle 0.
        nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }

    /**
     * The graphics overlay that contains this graphic, if there is one.
     */
    public CoreGraphicsOverlay getGraphicsOverlay() {
        return CoreGraphicsOverlay
                .createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
    }

    /**
     * A boolean describing if the graphic is currently selected in its
     * graphics overlay.
     */
    public boolean getIsSelected() {
        return nativeGetIsSelected(getHandle());
    }

    public void setIsSelected(boolean value) {
        nativeSetIsSelected(getHandle(), value);
    }

    /**
     * Whether this graphic is visible on the map.
     */
    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
    }

    /**
     * The symbol used to display this graphic.
     */
    public CoreSymbol getSymbol() {
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }

    public void setSymbol(CoreSymbol symbol) {
        nativeSetSymbol(getHandle(), symbol != null ? symbol.getHandle() : 0);
    }

    /**
     * The z index of the graphic.
     */
    public int getZIndex() {
        return nativeGetZIndex(getHandle());
    }

    public void setZIndex(int value) {
        nativeSetZIndex(getHandle(), value);
    }

    /**
     * The result of the comparison.
     */
    public boolean equals(CoreGraphic other) {
        // This overloads rather than overrides Object.equals, so hash-based collections never call
        // it. A null other is sent as handle 0.
        return nativeEquals(getHandle(),
                other != null ? other.getHandle() : 0);
    }

    @Override
    public CorePoint computeCalloutLocation(CorePoint anchor, CoreMapView mapView) {
        // A null anchor or map view is passed as handle 0.
        return CorePoint
                .createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(),
                        anchor != null ? anchor.getHandle() : 0,
                        mapView != null ? mapView.getHandle() : 0));
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithAttributes(long attributes);

    private static native long nativeCreateWithGeometry(long geometry);

    private static native long nativeCreateWithGeometryAndAttributes(long geometry, long attributes);

    private static native long nativeCreateWithGeometryAndSymbol(long geometry, long symbol);

    private static native long nativeCreateWithGeometryAttributesAndSymbol(long geometry,
            long attributes, long symbol);

    private static native long nativeGetAttributes(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native void nativeSetGeometry(long handle, long geometry);

    private static native long nativeGetGraphicsOverlay(long handle);

    private static native boolean nativeGetIsSelected(long handle);

    private static native void nativeSetIsSelected(long handle, boolean value);

    private static native boolean nativeGetIsVisible(long handle);

    private static native void nativeSetIsVisible(long handle, boolean value);

    private static native long nativeGetInstanceId(long handle);

    private static native long nativeGetSymbol(long handle);

    private static native void nativeSetSymbol(long handle, long symbol);

    private static native int nativeGetZIndex(long handle);

    private static native void nativeSetZIndex(long handle, int value);

    private static native boolean nativeEquals(long handle, long other);

    private static native long nativeComputeCalloutLocation(long handle, long anchor,
            long mapView);

    /**
     * Set the entire geometry to a single Point element.
     *
     * @param x The x-coordinate of the point.
     * @param y The y-coordinate of the point.
     * @param z The z-coordinate of the point.
     * @param m The m-coordinate of the point.
     */
    public void setPointGeometry(double x, double y, double z, double m, boolean hasZ, boolean hasM, CoreSpatialReference spatialReference) {
      // hasZ and hasM go to native code alongside z and m. A null spatial reference is sent as
      // handle 0.
      nativeSetPointGeometry(this.getHandle(), x, y, z, m, hasZ, hasM, spatialReference != null ? spatialReference.getHandle() : 0);
    }

    private static native void nativeSetPointGeometry(long handle, double x, double y, double z, double m, boolean hasZ, boolean hasM, long spatialReference);
}
