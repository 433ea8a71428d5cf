package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RestrictionAttribute handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRestrictionAttribute implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetParameterValues(long handle);
    private static native byte[] nativeGetRestrictionUsageParameterName(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRestrictionAttribute() {
        // Makes no native object: mHandle stays 0 until createCoreRestrictionAttributeFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRestrictionAttribute createCoreRestrictionAttributeFromHandle(long handle) {
        CoreRestrictionAttribute result = null;
        if (handle != 0) {
            result = new CoreRestrictionAttribute();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreDictionary getParameterValues() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameterValues(getHandle()));
    }

    public String getRestrictionUsageParameterName() {
        byte[] bytes = nativeGetRestrictionUsageParameterName(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreRestrictionAttribute.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
