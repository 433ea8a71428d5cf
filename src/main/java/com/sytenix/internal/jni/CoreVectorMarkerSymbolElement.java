package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native vector marker symbol element object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreVectorMarkerSymbolElement implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreVectorMarkerSymbolElement() {
        this.mHandle = 0L;
    }

    public CoreVectorMarkerSymbolElement(CoreGeometry geometry, CoreMultilayerSymbol multilayerSymbol) {
        this.mHandle = 0L;
        this.mHandle = nativeCreate(geometry != null ? geometry.getHandle() : 0, multilayerSymbol != null ? multilayerSymbol.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreVectorMarkerSymbolElement createCoreVectorMarkerSymbolElementFromHandle(long handle) {
        CoreVectorMarkerSymbolElement result = null;
        if (handle != 0) {
            result = new CoreVectorMarkerSymbolElement();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreVectorMarkerSymbolElement.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
    }

    public void setGeometry(CoreGeometry value) {
        nativeSetGeometry(getHandle(), value != null ? value.getHandle() : 0);
    }

    public CoreMultilayerSymbol getSymbol() {
        return CoreMultilayerSymbol.createCoreMultilayerSymbolFromHandle(nativeGetSymbol(getHandle()));
    }

    public void setSymbol(CoreMultilayerSymbol value) {
        nativeSetSymbol(getHandle(), value != null ? value.getHandle() : 0);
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
            System.err.println("Error - exception thrown in finalizer of CoreVectorMarkerSymbolElement.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate(long geometry, long multilayerSymbol);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetGeometry(long handle);

    private static native long nativeGetSymbol(long handle);

    private static native void nativeSetGeometry(long handle, long value);

    private static native void nativeSetSymbol(long handle, long value);
}
