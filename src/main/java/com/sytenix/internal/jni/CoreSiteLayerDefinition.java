package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native site layer definition object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSiteLayerDefinition implements Closeable, CoreJSONSerializable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreSiteLayerDefinition() {
        this.mHandle = 0L;
    }

    public CoreSiteLayerDefinition(String layerId, String nameField, String siteIdField) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(layerId, nameField, siteIdField);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSiteLayerDefinition createCoreSiteLayerDefinitionFromHandle(long handle) {
        CoreSiteLayerDefinition result = null;
        if (handle != 0) {
            result = new CoreSiteLayerDefinition();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSiteLayerDefinition.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreSiteLayerDefinition fromJSON(String json) {
        return CoreSiteLayerDefinition.createCoreSiteLayerDefinitionFromHandle(nativeFromJSON(json));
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
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    @Override
    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public long getHandle() {
        return this.mHandle;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.mHandle = 0L;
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
            System.err.println("Error - exception thrown in finalizer of CoreSiteLayerDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(String layerId, String nameField, String siteIdField);

    public static native void nativeDestroy(long handle);

    private static native long nativeFromJSON(String json);

    private static native byte[] nativeGetLayerId(long handle);

    private static native byte[] nativeGetNameField(long handle);

    private static native byte[] nativeGetSiteIdField(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native byte[] nativeToJSON(long handle);
}
