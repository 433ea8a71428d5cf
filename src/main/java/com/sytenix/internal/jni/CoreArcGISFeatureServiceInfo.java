/*
 * Exposes the service-level description of a native feature service to Java through one owned
 * handle in mHandle. Getters call static native methods with that handle. Booleans, doubles and
 * the record count come back directly, and text comes back as UTF-8 bytes decoded to String or
 * null. Other long results are handles passed to wrapper factories: envelopes for the full and
 * initial extents, CoreArray for layer and table infos, and single wrappers for capabilities,
 * spatial reference, unit and similar objects. The factory adopts a nonzero handle, and close,
 * dispose and finalize all end in disposeInner, which frees it at most once and leaves mHandle at
 * 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ArcGIS feature service info handle; 0 means none. close,
 * dispose and finalize release it once.
 */
public class CoreArcGISFeatureServiceInfo implements Closeable {
    protected long mHandle;
    /**
     * Set once by the winning compare-and-set in disposeInner. Because this flag, not the handle
     * value, guards the destroy call, a second dispose skips it.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    /**
     * Each native method below reads one property of the service behind the given handle. A long
     * return is either a count or a handle for a wrapper factory.
     */
    private static native boolean nativeGetAllowGeometryUpdates(long handle);
    private static native boolean nativeGetAllowTrueCurvesUpdates(long handle);
    private static native byte[] nativeGetAttribution(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetDocumentInfo(long handle);
    private static native long nativeGetEditorTrackingInfo(long handle);
    private static native long nativeGetFeatureServiceCapabilities(long handle);
    private static native long nativeGetFullExtent(long handle);
    private static native boolean nativeGetHasStaticData(long handle);
    private static native boolean nativeGetHasVersionedData(long handle);
    private static native long nativeGetInitialExtent(long handle);
    private static native long nativeGetLayerInfos(long handle);
    private static native long nativeGetMaxRecordCount(long handle);
    private static native boolean nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(long handle);
    private static native byte[] nativeGetServiceDescription(long handle);
    private static native long nativeGetSpatialReference(long handle);
    private static native boolean nativeGetSupportsDisconnectedEditing(long handle);
    private static native boolean nativeGetSupportsTrueCurve(long handle);
    private static native long nativeGetSyncCapabilities(long handle);
    private static native boolean nativeGetSyncEnabled(long handle);
    private static native long nativeGetTableInfos(long handle);
    private static native byte[] nativeGetURL(long handle);
    private static native long nativeGetUnit(long handle);
    private static native byte[] nativeGetVersion(long handle);
    private static native double nativeGetZDefault(long handle);
    private static native boolean nativeGetZDefaultsEnabled(long handle);

    static {
        // Class initialization runs this before any static native method of the class can execute,
        // so the environment is set up ahead of the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreArcGISFeatureServiceInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcGISFeatureServiceInfo createCoreArcGISFeatureServiceInfoFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The new wrapper starts at 0 from the private constructor and then takes over the given
        // handle.
        CoreArcGISFeatureServiceInfo wrapper = new CoreArcGISFeatureServiceInfo();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * No disposal check is made. After dispose this returns 0, which the getters then pass to
     * native code.
     */
    public long getHandle() {
        return mHandle;
    }

    public boolean getAllowGeometryUpdates() {
        return nativeGetAllowGeometryUpdates(getHandle());
    }

    public boolean getAllowTrueCurvesUpdates() {
        return nativeGetAllowTrueCurvesUpdates(getHandle());
    }

    /**
     * Null bytes map to null. Otherwise they are decoded as UTF-8, so {0x6F, 0x6B} gives "ok". The
     * other text getters below repeat this.
     */
    public String getAttribution() {
        byte[] bytes = nativeGetAttribution(getHandle());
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

    public CoreServiceDocumentInfo getDocumentInfo() {
        return CoreServiceDocumentInfo.createCoreServiceDocumentInfoFromHandle(nativeGetDocumentInfo(getHandle()));
    }

    public CoreEditorTrackingInfo getEditorTrackingInfo() {
        return CoreEditorTrackingInfo.createCoreEditorTrackingInfoFromHandle(nativeGetEditorTrackingInfo(getHandle()));
    }

    public CoreFeatureServiceCapabilities getFeatureServiceCapabilities() {
        return CoreFeatureServiceCapabilities.createCoreFeatureServiceCapabilitiesFromHandle(nativeGetFeatureServiceCapabilities(getHandle()));
    }

    /**
     * getInitialExtent makes its own native call and wraps its own handle. The two extents are
     * never derived from each other here.
     */
    public CoreEnvelope getFullExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
    }

    public boolean getHasStaticData() {
        return nativeGetHasStaticData(getHandle());
    }

    public boolean getSyncEnabled() {
        return nativeGetSyncEnabled(getHandle());
    }

    public boolean getHasVersionedData() {
        return nativeGetHasVersionedData(getHandle());
    }

    public CoreEnvelope getInitialExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
    }

    /**
     * Layer infos and table infos come back as separate CoreArray handles from separate native
     * calls.
     */
    public CoreArray getLayerInfos() {
        return CoreArray.createFromHandle(nativeGetLayerInfos(getHandle()));
    }

    /**
     * The count comes back as the raw long, with no wrapping.
     */
    public long getMaxRecordCount() {
        return nativeGetMaxRecordCount(getHandle());
    }

    public boolean getOnlyAllowTrueCurveUpdatesByTrueCurveClients() {
        return nativeGetOnlyAllowTrueCurveUpdatesByTrueCurveClients(getHandle());
    }

    public String getServiceDescription() {
        byte[] bytes = nativeGetServiceDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public boolean getSupportsDisconnectedEditing() {
        return nativeGetSupportsDisconnectedEditing(getHandle());
    }

    public boolean getSupportsTrueCurve() {
        return nativeGetSupportsTrueCurve(getHandle());
    }

    public CoreSyncCapabilities getSyncCapabilities() {
        return CoreSyncCapabilities.createCoreSyncCapabilitiesFromHandle(nativeGetSyncCapabilities(getHandle()));
    }

    public CoreArray getTableInfos() {
        return CoreArray.createFromHandle(nativeGetTableInfos(getHandle()));
    }

    /**
     * Unlike most wrappers here, CoreUnit is built through a factory named createFromHandle.
     */
    public CoreUnit getUnit() {
        return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
    }

    public String getURL() {
        byte[] bytes = nativeGetURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getVersion() {
        byte[] bytes = nativeGetVersion(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public double getZDefault() {
        return nativeGetZDefault(getHandle());
    }

    public boolean getZDefaultsEnabled() {
        return nativeGetZDefaultsEnabled(getHandle());
    }

    /**
     * compareAndSet lets exactly one caller past. mHandle is zeroed even when it was already 0, so
     * getHandle reports 0 after disposal.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Routing through dispose means try-with-resources and explicit disposal share one code
        // path.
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
            // The message and stack trace go to standard error. The exception is not rethrown, and
            // the finally block still runs super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreArcGISFeatureServiceInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
