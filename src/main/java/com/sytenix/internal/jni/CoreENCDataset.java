/*
 * Reads the dataset's authorization flag, description, extent, name and volume name through static
 * native methods keyed by the handle, and decodes each text result from UTF-8 bytes. The public
 * constructor creates a new native dataset, and the adopting factory also goes through that
 * constructor.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native ENC dataset handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreENCDataset implements Closeable {
    protected long mHandle;
    /**
     * Set by the first disposal so that the native destroy runs at most once, whichever of close,
     * dispose or finalize comes first.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native boolean nativeGetAuthorized(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetExtent(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native byte[] nativeGetVolumeName(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    /**
     * Creates a fresh native dataset; the adopting factory calls this constructor too.
     */
    public CoreENCDataset() {
        mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreENCDataset createCoreENCDatasetFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // This public constructor creates a native dataset, so the check below is true: it
        // destroys that new object before the adopted handle replaces it.
        CoreENCDataset wrapper = new CoreENCDataset();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getAuthorized() {
        return nativeGetAuthorized(getHandle());
    }

    public String getDescription() {
        // A null array gives null and other bytes are decoded as UTF-8; getName and getVolumeName
        // follow the same rule.
        byte[] bytes = nativeGetDescription(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreEnvelope getExtent() {
        return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getVolumeName() {
        byte[] bytes = nativeGetVolumeName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Skips the native call when the handle is already 0, while the flag stays set so
            // repeat calls do nothing.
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
            // The exception is only reported; super.finalize still runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreENCDataset.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
