/*
 * Gives read-only access to a native extension license handle. The name, expiry, status and
 * permanence each come from a native call on mHandle. Instances can only be obtained by adopting a
 * handle through the static factory, because the only constructor is private. close, dispose and
 * finalize all go through disposeInner, whose AtomicBoolean lets the first call destroy the handle
 * and turns later calls into no-ops.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native extension license handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreExtensionLicense implements Closeable {
    /**
     * Native license handle. After disposal it is 0, and getters then pass 0 to native code.
     */
    protected long mHandle;
    /**
     * Becomes true on the first disposeInner call only.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetExpiry(long handle);
    private static native boolean nativeGetIsPermanent(long handle);
    private static native int nativeGetLicenseStatus(long handle);
    private static native byte[] nativeGetName(long handle);

    static {
        // Runs on class initialization, before any native method here is used.
        ArcGISEnvironment.initialize();
    }

    private CoreExtensionLicense() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreExtensionLicense createCoreExtensionLicenseFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreExtensionLicense wrapper = new CoreExtensionLicense();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDateTime getExpiry() {
        // The expiry comes back as a handle and is wrapped through the CoreDateTime factory.
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
    }

    public String getName() {
        // Decoded as UTF-8; null bytes give a null name.
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreLicenseStatus getLicenseStatus() {
        // Maps the native integer to CoreLicenseStatus.
        return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
    }

    public boolean getIsPermanent() {
        return nativeGetIsPermanent(getHandle());
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle keeps later getters from passing a destroyed handle.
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
            // The exception is printed rather than rethrown, and super.finalize still runs.
            System.err.println("Error - exception thrown in finalizer of CoreExtensionLicense.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
