package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LayerTimeInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLayerTimeInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetEndTimeField(long handle);
    private static native boolean nativeGetHasLiveData(long handle);
    private static native long nativeGetInterval(long handle);
    private static native byte[] nativeGetStartTimeField(long handle);
    private static native long nativeGetTimeExtent(long handle);
    private static native long nativeGetTimeReference(long handle);
    private static native byte[] nativeGetTrackIdField(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLayerTimeInfo() {
        // Makes no native object: mHandle stays 0 until createCoreLayerTimeInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLayerTimeInfo createCoreLayerTimeInfoFromHandle(long handle) {
        CoreLayerTimeInfo result = null;
        if (handle != 0) {
            result = new CoreLayerTimeInfo();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getEndTimeField() {
        byte[] bytes = nativeGetEndTimeField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getHasLiveData() {
        return nativeGetHasLiveData(getHandle());
    }

    public CoreTimeValue getInterval() {
        return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetInterval(getHandle()));
    }

    public String getStartTimeField() {
        byte[] bytes = nativeGetStartTimeField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreTimeExtent getTimeExtent() {
        return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetTimeExtent(getHandle()));
    }

    public CoreTimeReference getTimeReference() {
        return CoreTimeReference.createCoreTimeReferenceFromHandle(nativeGetTimeReference(getHandle()));
    }

    public String getTrackIdField() {
        byte[] bytes = nativeGetTrackIdField(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreLayerTimeInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
