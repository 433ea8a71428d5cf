/*
 * Wraps a native parameters object for generating an offline map, keeping its address in mHandle
 * and forwarding each getter and setter to a static native method keyed by that handle. Objects
 * cross the boundary as handles, with null sent as 0. Enums cross as ints through getValue and
 * fromValue. Strings go out as Java strings and come back as byte arrays decoded as UTF-8. A proxy
 * either creates its native object in a constructor or adopts an existing one through
 * createCoreGenerateOfflineMapParametersFromHandle. close, dispose and finalize all end in
 * disposeInner, after which mHandle is 0 and later calls pass 0 to the native side.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native generate offline map parameters object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGenerateOfflineMapParameters implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Flipped from false to true by the first disposal path through compareAndSet and never set
     * back, so the destroy step can run only once per proxy.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object, with 0 meaning none; protected and non-final so the factory
     * can overwrite it after construction and disposeInner can clear it.
     */
    protected long mHandle;

    private static native long nativeCreate();
    private static native long nativeCreateWithAreaOfInterestValueValue(long areaOfInterest, double value, double value2);
    /**
     * Public so the factory can release a native object it is about to replace; disposeInner calls
     * it for the proxy's own handle at most once.
     */
    public static native void nativeDestroy(long handle);
    private static native long nativeGetAreaOfInterest(long handle);
    /**
     * Enum-typed properties travel across the boundary as ints; the Java wrappers convert with
     * fromValue on read and getValue on write.
     */
    private static native int nativeGetAttachmentSyncDirection(long handle);
    private static native boolean nativeGetContinueOnErrors(long handle);
    private static native int nativeGetDestinationTableRowFilter(long handle);
    private static native int nativeGetEsriVectorTilesDownloadOption(long handle);
    private static native boolean nativeGetIncludeBasemap(long handle);
    private static native boolean nativeGetIsDefinitionExpressionFilterEnabled(long handle);
    private static native long nativeGetItemInfo(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native int nativeGetOnlineOnlyServicesOption(long handle);
    /**
     * String properties come back as raw bytes, and the Java getters turn them into Strings.
     */
    private static native byte[] nativeGetReferenceBasemapDirectory(long handle);
    private static native byte[] nativeGetReferenceBasemapFilename(long handle);
    private static native int nativeGetReturnLayerAttachmentOption(long handle);
    private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle);
    private static native int nativeGetUpdateMode(long handle);
    private static native void nativeSetAreaOfInterest(long handle, long value);
    private static native void nativeSetAttachmentSyncDirection(long handle, int value);
    private static native void nativeSetContinueOnErrors(long handle, boolean value);
    private static native void nativeSetDestinationTableRowFilter(long handle, int value);
    private static native void nativeSetEsriVectorTilesDownloadOption(long handle, int value);
    private static native void nativeSetIncludeBasemap(long handle, boolean value);
    private static native void nativeSetIsDefinitionExpressionFilterEnabled(long handle, boolean value);
    private static native void nativeSetItemInfo(long handle, long value);
    private static native void nativeSetMaxScale(long handle, double value);
    private static native void nativeSetMinScale(long handle, double value);
    private static native void nativeSetOnlineOnlyServicesOption(long handle, int value);
    private static native void nativeSetReferenceBasemapDirectory(long handle, String value);
    private static native void nativeSetReferenceBasemapFilename(long handle, String value);
    private static native void nativeSetReturnLayerAttachmentOption(long handle, int value);
    private static native void nativeSetReturnSchemaOnlyForEditableLayers(long handle, boolean value);
    private static native void nativeSetUpdateMode(long handle, int value);

    /**
     * Creates a fresh native object that this proxy owns until disposeInner destroys it.
     */
    public CoreGenerateOfflineMapParameters() {
        mHandle = nativeCreate();
    }

    public CoreGenerateOfflineMapParameters(CoreGeometry areaOfInterest, double value, double value2) {
        // A null area of interest is sent as handle 0, while value and value2 reach native
        // unchanged.
        mHandle = nativeCreateWithAreaOfInterestValueValue(areaOfInterest != null ? areaOfInterest.getHandle() : 0, value, value2);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGenerateOfflineMapParameters createCoreGenerateOfflineMapParametersFromHandle(long handle) {
        CoreGenerateOfflineMapParameters proxy = null;
        if (handle != 0) {
            // This public constructor calls nativeCreate, so the new proxy normally starts with a
            // native object of its own. Without the destroy step below, that object would be
            // overwritten and left with no proxy to release it.
            proxy = new CoreGenerateOfflineMapParameters();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGenerateOfflineMapParameters.nativeDestroy(proxy.mHandle);
            }
            // From here the proxy owns the adopted handle and destroys it on close, dispose or
            // finalize.
            proxy.mHandle = handle;
        }
        // Null only when handle was 0, so callers must check the result before using it.
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreGeometry getAreaOfInterest() {
        // Wraps whatever handle the native getter returns through CoreGeometry.createFromHandle on
        // every call; no proxy is cached in this class.
        return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
    }

    public void setAreaOfInterest(CoreGeometry value) {
        // Passing null sends handle 0; only the handle crosses over, and the geometry proxy itself
        // is not kept here.
        nativeSetAreaOfInterest(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
        // The int from native is mapped back by fromValue, so the result is whatever that method
        // yields for the given number.
        return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
    }

    public void setAttachmentSyncDirection(CoreAttachmentSyncDirection value) {
        // value must not be null, because value.getValue() would throw NullPointerException before
        // the native call. The same rule holds for every enum setter in this class.
        nativeSetAttachmentSyncDirection(getHandle(), value.getValue());
    }

    public boolean getContinueOnErrors() {
        return nativeGetContinueOnErrors(getHandle());
    }

    public void setContinueOnErrors(boolean value) {
        nativeSetContinueOnErrors(getHandle(), value);
    }

    public CoreDestinationTableRowFilter getDestinationTableRowFilter() {
        return CoreDestinationTableRowFilter.fromValue(nativeGetDestinationTableRowFilter(getHandle()));
    }

    public void setDestinationTableRowFilter(CoreDestinationTableRowFilter value) {
        nativeSetDestinationTableRowFilter(getHandle(), value.getValue());
    }

    public CoreEsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
        return CoreEsriVectorTilesDownloadOption.fromValue(nativeGetEsriVectorTilesDownloadOption(getHandle()));
    }

    public void setEsriVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption value) {
        nativeSetEsriVectorTilesDownloadOption(getHandle(), value.getValue());
    }

    public boolean getIncludeBasemap() {
        return nativeGetIncludeBasemap(getHandle());
    }

    public void setIncludeBasemap(boolean value) {
        nativeSetIncludeBasemap(getHandle(), value);
    }

    public CoreOfflineMapItemInfo getItemInfo() {
        // Wraps the returned handle through the item info factory on each call rather than keeping
        // a reference.
        return CoreOfflineMapItemInfo.createCoreOfflineMapItemInfoFromHandle(nativeGetItemInfo(getHandle()));
    }

    public void setItemInfo(CoreOfflineMapItemInfo value) {
        // A null item info is sent as handle 0.
        nativeSetItemInfo(getHandle(), value != null ? value.getHandle() : 0);
    }

    public double getMaxScale() {
        // Scales are plain doubles passed straight through; this class does no range check and no
        // ordering check between min and max.
        return nativeGetMaxScale(getHandle());
    }

    public void setMaxScale(double value) {
        nativeSetMaxScale(getHandle(), value);
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMinScale(double value) {
        nativeSetMinScale(getHandle(), value);
    }

    public CoreOnlineOnlyServicesOption getOnlineOnlyServicesOption() {
        return CoreOnlineOnlyServicesOption.fromValue(nativeGetOnlineOnlyServicesOption(getHandle()));
    }

    public void setOnlineOnlyServicesOption(CoreOnlineOnlyServicesOption value) {
        nativeSetOnlineOnlyServicesOption(getHandle(), value.getValue());
    }

    public String getReferenceBasemapDirectory() {
        byte[] bytes = nativeGetReferenceBasemapDirectory(getHandle());
        // Decodes the bytes as UTF-8; for example, the bytes 0x61 0x62 give "ab", while a null
        // array gives null rather than an empty string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setReferenceBasemapDirectory(String value) {
        // Sent as a Java String, unlike the getter, which receives bytes; a null value is
        // forwarded as is.
        nativeSetReferenceBasemapDirectory(getHandle(), value);
    }

    public String getReferenceBasemapFilename() {
        byte[] bytes = nativeGetReferenceBasemapFilename(getHandle());
        // Same decoding as the directory getter: UTF-8 for a non-null array, null otherwise.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setReferenceBasemapFilename(String value) {
        nativeSetReferenceBasemapFilename(getHandle(), value);
    }

    public CoreReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
        return CoreReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
    }

    public void setReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption value) {
        nativeSetReturnLayerAttachmentOption(getHandle(), value.getValue());
    }

    public boolean getReturnSchemaOnlyForEditableLayers() {
        return nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
    }

    public void setReturnSchemaOnlyForEditableLayers(boolean value) {
        nativeSetReturnSchemaOnlyForEditableLayers(getHandle(), value);
    }

    public CoreGenerateOfflineMapUpdateMode getUpdateMode() {
        return CoreGenerateOfflineMapUpdateMode.fromValue(nativeGetUpdateMode(getHandle()));
    }

    public void setUpdateMode(CoreGenerateOfflineMapUpdateMode value) {
        // Like the other enum setters, this throws NullPointerException on a null value before
        // reaching native code.
        nativeSetUpdateMode(getHandle(), value.getValue());
    }

    public boolean getIsDefinitionExpressionFilterEnabled() {
        return nativeGetIsDefinitionExpressionFilterEnabled(getHandle());
    }

    public void setIsDefinitionExpressionFilterEnabled(boolean value) {
        nativeSetIsDefinitionExpressionFilterEnabled(getHandle(), value);
    }

    @Override
    public void close() {
        // Lets try-with-resources release the native object through the same once-only path as
        // dispose.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        // If two threads dispose at once, only the one whose compareAndSet succeeds reaches
        // nativeDestroy.
        if (mDisposed.compareAndSet(false, true)) {
            // A proxy whose handle is already 0 is only marked as disposed.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Clearing the handle makes later getters and setters pass 0 instead of the address of
            // a destroyed object.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Runs when the collector finalizes a proxy that was never closed; after an earlier
            // close or dispose, disposeInner does nothing.
            disposeInner();
        } catch (Exception e) {
            // Only Exception is caught and logged here; an Error from disposeInner still
            // propagates, though the finally block runs first.
            System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Kept in finally so the superclass finalizer runs even when disposal failed.
            super.finalize();
        }
    }
}
