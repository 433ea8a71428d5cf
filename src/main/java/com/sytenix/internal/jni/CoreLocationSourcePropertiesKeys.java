package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LocationSourcePropertiesKeys handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLocationSourcePropertiesKeys implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetFloor2();
    private static native byte[] nativeGetFloorLevelId2();
    private static native byte[] nativeGetPositionSource2();
    private static native byte[] nativeGetSatelliteCount2();
    private static native byte[] nativeGetTransmitterCount2();

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLocationSourcePropertiesKeys() {
        // Makes no native object: mHandle stays 0 until createCoreLocationSourcePropertiesKeysFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLocationSourcePropertiesKeys createCoreLocationSourcePropertiesKeysFromHandle(long handle) {
        CoreLocationSourcePropertiesKeys result = null;
        if (handle != 0) {
            result = new CoreLocationSourcePropertiesKeys();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static String getPositionSource() {
        byte[] bytes = nativeGetPositionSource2();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String getSatelliteCount() {
        byte[] bytes = nativeGetSatelliteCount2();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String getFloor() {
        byte[] bytes = nativeGetFloor2();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String getFloorLevelId() {
        byte[] bytes = nativeGetFloorLevelId2();
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public static String getTransmitterCount() {
        byte[] bytes = nativeGetTransmitterCount2();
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
            System.err.println("Error - exception thrown in finalizer of CoreLocationSourcePropertiesKeys.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
