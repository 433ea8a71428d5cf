/*
 * Gives read-only access to a native labeling info object. In this class a wrapper gets a native
 * object only by adopting a handle through createCoreLabelingInfoFromHandle, because the public
 * constructor allocates nothing. Each getter passes mHandle to one native call: text is decoded
 * from UTF-8 bytes, placement is mapped through fromValue, and the symbol handle is wrapped as a
 * CoreTextSymbol. Disposal destroys the adopted handle once and zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LabelingInfo handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLabelingInfo implements Closeable {
    /**
     * Guards nativeDestroy so that an adopted handle is destroyed at most once, whichever of
     * close, dispose or finalize comes first.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetLabelExpression(long handle);
    private static native int nativeGetLabelPlacement(long handle);
    private static native double nativeGetMaxScale(long handle);
    private static native double nativeGetMinScale(long handle);
    private static native long nativeGetSymbol(long handle);
    private static native boolean nativeGetUseCodedValues(long handle);
    private static native byte[] nativeGetWhere(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLabelingInfo() {
        // Makes no native object: mHandle stays 0 until createCoreLabelingInfoFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLabelingInfo createCoreLabelingInfoFromHandle(long handle) {
        CoreLabelingInfo result = null;
        if (handle != 0) {
            result = new CoreLabelingInfo();
            // Not taken for this class, because the constructor leaves mHandle at 0.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // Example: adopting handle 17 gives a wrapper that returns 17 from getHandle until it
            // is disposed, and 0 afterwards.
            result.mHandle = handle;
        }
        return result;
    }

    public String getLabelExpression() {
        // A null array yields null; otherwise the bytes are decoded as UTF-8. getWhere decodes the
        // same way.
        byte[] bytes = nativeGetLabelExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreLabelingPlacement getLabelPlacement() {
        return CoreLabelingPlacement.fromValue(nativeGetLabelPlacement(getHandle()));
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public CoreTextSymbol getSymbol() {
        // The symbol handle is wrapped by CoreTextSymbol's handle factory, the same type
        // CoreLabelDefinition uses for its text symbol.
        return CoreTextSymbol.createCoreTextSymbolFromHandle(nativeGetSymbol(getHandle()));
    }

    public boolean getUseCodedValues() {
        return nativeGetUseCodedValues(getHandle());
    }

    public String getWhere() {
        byte[] bytes = nativeGetWhere(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // A wrapper made with the public constructor and never given a handle arrives here
            // with 0, so nativeDestroy is skipped.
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
            System.err.println("Error - exception thrown in finalizer of CoreLabelingInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
