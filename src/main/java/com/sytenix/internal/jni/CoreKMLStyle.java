/*
 * Wraps a native KML style that groups icon, label, line and polygon sub-styles, each read and
 * written through its own native getter and setter. createFromHandle reads the native object type
 * to choose the matching style subclass and falls back to createCoreKMLStyleFromHandle for any
 * other type. The proxy holds mHandle from construction or adoption until disposeInner zeroes it,
 * and every accessor passes that handle to the native layer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native kml style object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreKMLStyle implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Set by the first disposeInner call; being atomic, it stops dispose on one thread and
     * finalize on the finalizer thread from both reaching nativeDestroy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * 0 means no native object, either because disposal has run or because nothing was created;
     * protected so that subclass factories can adopt a handle directly.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetIconStyle(long handle);
    private static native long nativeGetLabelStyle(long handle);
    private static native long nativeGetLineStyle(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetPolygonStyle(long handle);
    private static native void nativeSetIconStyle(long handle, long value);
    private static native void nativeSetLabelStyle(long handle, long value);
    private static native void nativeSetLineStyle(long handle, long value);
    private static native void nativeSetPolygonStyle(long handle, long value);

    public CoreKMLStyle() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreKMLStyle createCoreKMLStyleFromHandle(long handle) {
        CoreKMLStyle proxy = null;
        if (handle != 0) {
            // This public constructor calls nativeCreate, so the adoption path creates a throwaway
            // native style and destroys it below before taking over the given handle.
            proxy = new CoreKMLStyle();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreKMLStyle.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreKMLStyle createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The object type is read from the native side before wrapping; for example, a handle
        // whose type converts to KMLPOLYGONSTYLE returns a CoreKMLPolygonStyle that callers can
        // downcast, and any other type, the plain style included, gets the base class.
        switch (CoreKMLStyleType.fromValue(nativeGetObjectType(handle))) {
            case KMLLINESTYLE:
                return CoreKMLLineStyle.createCoreKMLLineStyleFromHandle(handle);
            case KMLICONSTYLE:
                return CoreKMLIconStyle.createCoreKMLIconStyleFromHandle(handle);
            case KMLPOLYGONSTYLE:
                return CoreKMLPolygonStyle.createCoreKMLPolygonStyleFromHandle(handle);
            case KMLLABELSTYLE:
                return CoreKMLLabelStyle.createCoreKMLLabelStyleFromHandle(handle);
            default:
                return createCoreKMLStyleFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreKMLIconStyle getIconStyle() {
        return CoreKMLIconStyle.createCoreKMLIconStyleFromHandle(nativeGetIconStyle(getHandle()));
    }

    public void setIconStyle(CoreKMLIconStyle value) {
        nativeSetIconStyle(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLLabelStyle getLabelStyle() {
        return CoreKMLLabelStyle.createCoreKMLLabelStyleFromHandle(nativeGetLabelStyle(getHandle()));
    }

    public void setLabelStyle(CoreKMLLabelStyle value) {
        nativeSetLabelStyle(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreKMLLineStyle getLineStyle() {
        return CoreKMLLineStyle.createCoreKMLLineStyleFromHandle(nativeGetLineStyle(getHandle()));
    }

    public void setLineStyle(CoreKMLLineStyle value) {
        nativeSetLineStyle(getHandle(), value != null ? value.getHandle() : 0);
    }

    /**
     * Returns null when the native getter yields handle 0, because
     * createCoreKMLPolygonStyleFromHandle maps 0 to null.
     */
    public CoreKMLPolygonStyle getPolygonStyle() {
        return CoreKMLPolygonStyle.createCoreKMLPolygonStyleFromHandle(nativeGetPolygonStyle(getHandle()));
    }

    public void setPolygonStyle(CoreKMLPolygonStyle value) {
        nativeSetPolygonStyle(getHandle(), value != null ? value.getHandle() : 0);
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
        if (mDisposed.compareAndSet(false, true)) {
            // The zero check skips nativeDestroy for a proxy that never held a native object.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later getHandle calls return 0 instead of the released
            // handle.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only Exception is caught and reported to standard error, so a failing release cannot
        // stop super.finalize, which the finally block always runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLStyle.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
