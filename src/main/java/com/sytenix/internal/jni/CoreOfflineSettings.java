/*
 * Wraps a native offline-settings object behind a long handle and reads its values through static
 * native calls, each keyed by getHandle(). A wrapper either comes from the no-argument
 * constructor, which holds no object, or from createCoreOfflineSettingsFromHandle, which adopts an
 * existing handle; the getters only make sense on an adopted one. Enum values arrive as ints and
 * go through each enum's fromValue, array values come back as CoreArray wrappers, and the filename
 * arrives as UTF-8 bytes. disposeInner is the single release point shared by close, dispose and
 * finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native OfflineSettings handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreOfflineSettings implements Closeable {
    /**
     * Set by the first release so later close, dispose or finalize calls skip nativeDestroy;
     * atomic because finalize runs on the finalizer thread while other threads may call close.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Handle of the native object; 0 means none, and it is set back to 0 after release.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native int nativeGetAttachmentSyncDirection(long handle);
    private static native long nativeGetOnlineLayers(long handle);
    private static native long nativeGetOnlineTables(long handle);
    private static native byte[] nativeGetReferenceBasemapFilename(long handle);
    private static native int nativeGetReturnLayerAttachmentOption(long handle);
    private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreOfflineSettings() {
        // Makes no native object: mHandle stays 0 until createCoreOfflineSettingsFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreOfflineSettings createCoreOfflineSettingsFromHandle(long handle) {
        CoreOfflineSettings result = null;
        if (handle != 0) {
            result = new CoreOfflineSettings();
            // The no-argument constructor leaves mHandle at 0, so this branch does not run here
            // and the given handle is stored as is.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
        return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
    }

    public CoreArray getOnlineLayers() {
        // Each call wraps the returned array handle in a fresh CoreArray through createFromHandle;
        // nothing is cached on this wrapper.
        return CoreArray.createFromHandle(nativeGetOnlineLayers(getHandle()));
    }

    public CoreArray getOnlineTables() {
        return CoreArray.createFromHandle(nativeGetOnlineTables(getHandle()));
    }

    public String getReferenceBasemapFilename() {
        byte[] bytes = nativeGetReferenceBasemapFilename(getHandle());
        // A null array from native code gives a null String; otherwise the bytes are decoded as
        // UTF-8.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
        return CoreReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
    }

    public boolean getReturnSchemaOnlyForEditableLayers() {
        return nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroed even when no destroy ran, so getHandle reads 0 after release.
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
            System.err.println("Error - exception thrown in finalizer of CoreOfflineSettings.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
