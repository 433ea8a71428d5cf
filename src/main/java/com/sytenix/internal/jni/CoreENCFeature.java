/*
 * Serves one adopted native ENC feature as a geo element. Its acronym, description and the
 * description of a named attribute come back as UTF-8 bytes, its attributes as a dictionary
 * handle, and its geometry as a handle that can also be replaced. A callout location is computed
 * by native code from an anchor point and a map view, both passed as handles. Every instance comes
 * from the adopting factory, because the constructor is private.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC feature handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreENCFeature implements Closeable, CoreGeoElement {
    protected long mHandle;
    /**
     * Set by the first disposal so that the native destroy runs at most once across close, dispose
     * and finalize.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeComputeCalloutLocation(long handle, long anchor, long mapView);
    private static native byte[] nativeGetAcronym(long handle);
    private static native byte[] nativeGetAttributeDescription(long handle, String acronym);
    private static native long nativeGetAttributes(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetGeometry(long handle);
    private static native void nativeSetGeometry(long handle, long geometry);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Only the adopting factory calls this; the handle starts at 0 until an adopted one is stored.
     */
    private CoreENCFeature() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCFeature createCoreENCFeatureFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreENCFeature wrapper = new CoreENCFeature();
        // Never true, because the private constructor sets the handle to 0.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getAcronym() {
        // A null array gives null and other bytes are decoded as UTF-8; the two description
        // getters below follow the same rule.
        byte[] bytes = nativeGetAcronym(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getAttributeDescription(String acronym) {
        // The acronym goes to native code unchanged as the key of the attribute to describe, and a
        // null result stays null.
        byte[] bytes = nativeGetAttributeDescription(getHandle(), acronym);
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getDescription() {
        byte[] bytes = nativeGetDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    @Override
    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    @Override
    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    @Override
    public CorePoint computeCalloutLocation(CorePoint anchor, CoreMapView mapView) {
        // A null anchor or map view is passed as handle 0, and the handle native code returns is
        // wrapped as a point.
        return CorePoint.createCorePointFromHandle(nativeComputeCalloutLocation(getHandle(), anchor != null ? anchor.getHandle() : 0L, mapView != null ? mapView.getHandle() : 0L));
    }

    @Override
    public void setGeometry(CoreGeometry geometry) {
        // A null geometry is passed as handle 0; the geometry wrapper keeps its own handle.
        nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0L);
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // A handle of 0 skips the native destroy, while the flag stays set so repeat calls do
            // nothing.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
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
            disposeInner();
        } catch (Exception e) {
            // The exception is only reported; super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreENCFeature.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
