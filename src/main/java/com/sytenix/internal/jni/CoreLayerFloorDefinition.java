package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LayerFloorDefinition handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLayerFloorDefinition implements Closeable, CoreJSONSerializable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate(String floorField);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String string);
    private static native byte[] nativeGetFloorField(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLayerFloorDefinition() {
        // Makes no native object: mHandle stays 0 until createCoreLayerFloorDefinitionFromHandle installs one.
    }

    public CoreLayerFloorDefinition(String floorField) {
        this.mHandle = nativeCreate(floorField);
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLayerFloorDefinition createCoreLayerFloorDefinitionFromHandle(long handle) {
        CoreLayerFloorDefinition result = null;
        if (handle != 0) {
            result = new CoreLayerFloorDefinition();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreLayerFloorDefinition fromJSON(String string) {
        return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeFromJSON(string));
    }

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public String getFloorField() {
        byte[] bytes = nativeGetFloorField(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreLayerFloorDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
