package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native License handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLicense implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetExpiry(long handle);
    private static native long nativeGetExtensions(long handle);
    private static native boolean nativeGetIsPermanent(long handle);
    private static native int nativeGetLicenseLevel(long handle);
    private static native int nativeGetLicenseStatus(long handle);
    private static native int nativeGetLicenseType(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLicense() {
        // Makes no native object: mHandle stays 0 until createCoreLicenseFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLicense createCoreLicenseFromHandle(long handle) {
        CoreLicense result = null;
        if (handle != 0) {
            result = new CoreLicense();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreDateTime getExpiry() {
        return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
    }

    public CoreArray getExtensions() {
        return CoreArray.createFromHandle(nativeGetExtensions(getHandle()));
    }

    public CoreLicenseLevel getLicenseLevel() {
        return CoreLicenseLevel.fromValue(nativeGetLicenseLevel(getHandle()));
    }

    public CoreLicenseStatus getLicenseStatus() {
        return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
    }

    public CoreLicenseType getLicenseType() {
        return CoreLicenseType.fromValue(nativeGetLicenseType(getHandle()));
    }

    public boolean getIsPermanent() {
        return nativeGetIsPermanent(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreLicense.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
