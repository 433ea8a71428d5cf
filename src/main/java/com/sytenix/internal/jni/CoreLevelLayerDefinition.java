package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LevelLayerDefinition handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLevelLayerDefinition implements Closeable, CoreJSONSerializable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate(String layerId, String levelIdField, String levelNumberField, String shortNameField, String longNameField, String verticalOrderField, String facilityIdField);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String string);
    private static native byte[] nativeGetFacilityIdField(long handle);
    private static native byte[] nativeGetLayerId(long handle);
    private static native byte[] nativeGetLevelIdField(long handle);
    private static native byte[] nativeGetLevelNumberField(long handle);
    private static native byte[] nativeGetLongNameField(long handle);
    private static native byte[] nativeGetShortNameField(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeGetVerticalOrderField(long handle);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLevelLayerDefinition() {
        // Makes no native object: mHandle stays 0 until createCoreLevelLayerDefinitionFromHandle installs one.
    }

    public CoreLevelLayerDefinition(String layerId, String levelIdField, String levelNumberField, String shortNameField, String longNameField, String verticalOrderField, String facilityIdField) {
        this.mHandle = nativeCreate(layerId, levelIdField, levelNumberField, shortNameField, longNameField, verticalOrderField, facilityIdField);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLevelLayerDefinition createCoreLevelLayerDefinitionFromHandle(long handle) {
        CoreLevelLayerDefinition result = null;
        if (handle != 0) {
            result = new CoreLevelLayerDefinition();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreLevelLayerDefinition fromJSON(String string) {
        return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeFromJSON(string));
    }

    public String getFacilityIdField() {
        byte[] bytes = nativeGetFacilityIdField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getLayerId() {
        byte[] bytes = nativeGetLayerId(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getLevelIdField() {
        byte[] bytes = nativeGetLevelIdField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getLevelNumberField() {
        byte[] bytes = nativeGetLevelNumberField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getLongNameField() {
        byte[] bytes = nativeGetLongNameField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getShortNameField() {
        byte[] bytes = nativeGetShortNameField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public String getVerticalOrderField() {
        byte[] bytes = nativeGetVerticalOrderField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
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

    public long getHandle() {
        return this.mHandle;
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
            System.err.println("Error - exception thrown in finalizer of CoreLevelLayerDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
