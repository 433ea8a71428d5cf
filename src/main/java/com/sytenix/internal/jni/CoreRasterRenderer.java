package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RasterRenderer handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreRasterRenderer implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native int nativeGetObjectType(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRasterRenderer() {
        // Makes no native object: mHandle stays 0 until createCoreRasterRendererFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRasterRenderer createCoreRasterRendererFromHandle(long handle) {
        CoreRasterRenderer result = null;
        if (handle != 0) {
            result = new CoreRasterRenderer();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreRasterRenderer createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        switch (CoreRasterRendererType.fromValue(nativeGetObjectType(handle))) {
            case BLENDRENDERER:
                return CoreBlendRenderer.createCoreBlendRendererFromHandle(handle);
            case COLORMAPRENDERER:
                return CoreColormapRenderer.createCoreColormapRendererFromHandle(handle);
            case HILLSHADERENDERER:
                return CoreHillshadeRenderer.createCoreHillshadeRendererFromHandle(handle);
            case RGBRENDERER:
                return CoreRGBRenderer.createCoreRGBRendererFromHandle(handle);
            case STRETCHRENDERER:
                return CoreStretchRenderer.createCoreStretchRendererFromHandle(handle);
            default:
                return createCoreRasterRendererFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreRasterRendererType getObjectType() {
        return CoreRasterRendererType.fromValue(nativeGetObjectType(getHandle()));
    }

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
            System.err.println("Error - exception thrown in finalizer of CoreRasterRenderer.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
