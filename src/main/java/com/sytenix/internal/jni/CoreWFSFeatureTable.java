/*
 * Wraps a native WFS feature table, built either from a service URL and table name or from an
 * existing CoreWFSLayerInfo, or adopted from a handle by the factory. Enum properties cross into
 * native code as ints through getValue and come back through fromValue. The two populate methods
 * hand a request to native code and return the result as a CoreTask, forwarding clearCache and the
 * query inputs as given.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

/**
 * Java wrapper over one native WFS feature table object.
 * The base class owns the handle and releases it once.
 */
public class CoreWFSFeatureTable extends CoreFeatureTable {

    /**
     * Private and empty, and used only by the factory, which then sets the adopted handle.
     */
    private CoreWFSFeatureTable() {
    }

    /**
     * Strings go to native code as Java Strings, unlike the getters, which receive UTF-8 bytes.
     */
    public CoreWFSFeatureTable(String url, String tableName) {
        this.mHandle = nativeCreateWithUrlTableName(url, tableName);
    }

    public CoreWFSFeatureTable(CoreWFSLayerInfo wfsLayerInfo) {
        // A null layer info is sent as handle 0.
        this.mHandle = nativeCreateWithWfsLayerInfo(wfsLayerInfo != null ? wfsLayerInfo.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreWFSFeatureTable createCoreWFSFeatureTableFromHandle(long handle) {
        CoreWFSFeatureTable result = null;
        if (handle != 0) {
            result = new CoreWFSFeatureTable();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreFeatureTable.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreOGCAxisOrder getAxisOrder() {
        // The stored int is turned back into an enum by CoreOGCAxisOrder.fromValue.
        return CoreOGCAxisOrder.fromValue(nativeGetAxisOrder(getHandle()));
    }

    public void setAxisOrder(CoreOGCAxisOrder value) {
        // A null value throws NullPointerException at getValue before native code is reached, and
        // the same holds for the other enum setters.
        nativeSetAxisOrder(getHandle(), value.getValue());
    }

    public CoreFeatureRequestMode getFeatureRequestMode() {
        return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
    }

    public void setFeatureRequestMode(CoreFeatureRequestMode value) {
        nativeSetFeatureRequestMode(getHandle(), value.getValue());
    }

    public CoreOGCAxisOrder getFilterAxisOrder() {
        return CoreOGCAxisOrder.fromValue(nativeGetFilterAxisOrder(getHandle()));
    }

    public void setFilterAxisOrder(CoreOGCAxisOrder value) {
        nativeSetFilterAxisOrder(getHandle(), value.getValue());
    }

    /**
     * Returns a new CoreWFSLayerInfo that owns the handle and destroys it when closed, or null
     * when native code returns 0.
     */
    public CoreWFSLayerInfo getLayerInfo() {
        return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
    }

    public CoreSpatialReference getPreferredSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetPreferredSpatialReference(getHandle()));
    }

    public void setPreferredSpatialReference(CoreSpatialReference value) {
        // Passing null sends handle 0 to native code.
        nativeSetPreferredSpatialReference(getHandle(), value != null ? value.getHandle() : 0);
    }

    public String getUrl() {
        byte[] bytes = nativeGetUrl(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreTask populateFromServiceWithXML(String xmlRequest, boolean clearCache) {
        // The XML request string is passed unchanged, together with clearCache.
        return CoreTask.createCoreTaskFromHandle(nativePopulateFromServiceWithXML(getHandle(), xmlRequest, clearCache));
    }

    public CoreTask populateFromService(CoreQueryParameters parameters, boolean clearCache, CoreVector outFields) {
        // A null parameters or outFields argument is sent as handle 0, and the task handle that
        // native code returns is wrapped by the CoreTask factory.
        return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), parameters != null ? parameters.getHandle() : 0, clearCache, outFields != null ? outFields.getHandle() : 0));
    }

    private static native long nativeCreateWithUrlTableName(String url, String tableName);

    private static native long nativeCreateWithWfsLayerInfo(long wfsLayerInfo);

    private static native int nativeGetAxisOrder(long handle);

    private static native int nativeGetFeatureRequestMode(long handle);

    private static native int nativeGetFilterAxisOrder(long handle);

    private static native long nativeGetLayerInfo(long handle);

    private static native long nativeGetPreferredSpatialReference(long handle);

    private static native byte[] nativeGetUrl(long handle);

    private static native long nativePopulateFromService(long handle, long parameters, boolean clearCache, long outFields);

    private static native long nativePopulateFromServiceWithXML(long handle, String xmlRequest, boolean clearCache);

    private static native void nativeSetAxisOrder(long handle, int value);

    private static native void nativeSetFeatureRequestMode(long handle, int value);

    private static native void nativeSetFilterAxisOrder(long handle, int value);

    private static native void nativeSetPreferredSpatialReference(long handle, long value);
}
