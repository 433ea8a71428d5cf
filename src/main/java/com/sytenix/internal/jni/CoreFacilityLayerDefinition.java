/*
 * Wraps a native facility layer definition that is built from a layer id and three field names,
 * parsed from JSON, or adopted from a handle. Each field getter, and toJSON, fetches UTF-8 bytes
 * from native code and decodes them, returning null when native code returns null. The unknown and
 * unsupported JSON getters wrap native dictionary handles. fromJSON passes the text to native code
 * and adopts the returned handle through the factory, so a 0 handle yields null.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native facility layer definition object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreFacilityLayerDefinition implements Closeable, CoreJSONSerializable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    /**
     * Guards disposeInner so the handle is destroyed at most once, even if dispose and the
     * finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native handle. It is 0 before a handle is adopted and after disposal.
     */
    protected long mHandle;

    private static native long nativeCreateWithLayerIdFacilityIdFieldNameFieldSiteIdField(String layerId, String facilityIdField, String nameField, String siteIdField);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String json);
    private static native byte[] nativeGetFacilityIdField(long handle);
    private static native byte[] nativeGetLayerId(long handle);
    private static native byte[] nativeGetNameField(long handle);
    private static native byte[] nativeGetSiteIdField(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeToJSON(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFacilityLayerDefinition() {
    }

    public CoreFacilityLayerDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {
        // All four strings go to native code unchanged; nothing is checked for null here.
        mHandle = nativeCreateWithLayerIdFacilityIdFieldNameFieldSiteIdField(layerId, facilityIdField, nameField, siteIdField);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFacilityLayerDefinition createCoreFacilityLayerDefinitionFromHandle(long handle) {
        CoreFacilityLayerDefinition proxy = null;
        if (handle != 0) {
            proxy = new CoreFacilityLayerDefinition();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFacilityLayerDefinition.nativeDestroy(proxy.mHandle);
            }
            // The proxy now owns this handle and destroys it when disposed, so the caller must not
            // destroy it too.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getFacilityIdField() {
        byte[] bytes = nativeGetFacilityIdField(getHandle());
        // Decoded as UTF-8. A null array gives null, the same as in the other string getters.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getLayerId() {
        byte[] bytes = nativeGetLayerId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getNameField() {
        byte[] bytes = nativeGetNameField(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getSiteIdField() {
        byte[] bytes = nativeGetSiteIdField(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    @Override
    public CoreDictionary getUnknownJSON() {
        // Each call wraps the returned handle through the CoreDictionary factory.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public static CoreFacilityLayerDefinition fromJSON(String json) {
        // A 0 handle from native code becomes null through the factory, not an empty proxy.
        return CoreFacilityLayerDefinition.createCoreFacilityLayerDefinitionFromHandle(nativeFromJSON(json));
    }

    @Override
    public String toJSON() {
        // Serializes through native code and decodes the UTF-8 result; null bytes give null.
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
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Later calls then pass 0 instead of a destroyed handle.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // The exception is printed rather than rethrown, and super.finalize runs in the
            // finally block.
            System.err.println("Error - exception thrown in finalizer of CoreFacilityLayerDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
