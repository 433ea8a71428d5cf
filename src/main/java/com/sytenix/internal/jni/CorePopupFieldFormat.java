/*
 * Wraps one native popup field format object and forwards each property read and write to it
 * through static native calls that take mHandle. A wrapper either makes its own native object in
 * the constructor or adopts an existing handle through createCorePopupFieldFormatFromHandle. The
 * date format crosses the native boundary as an int that CorePopupDateFormat converts, decimal
 * places as a long, and the thousands-separator flag as a boolean. After disposeInner runs,
 * mHandle is 0, and later accessors pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupFieldFormat handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupFieldFormat implements Closeable {
    /**
     * Goes from false to true exactly once and never back, so a disposed wrapper cannot be
     * disposed again.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object, or 0 when none is held; it is not final because the adopting
     * factory overwrites it after construction.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native int nativeGetDateFormat(long handle);
    private static native long nativeGetDecimalPlaces(long handle);
    private static native boolean nativeGetUseThousandsSeparator(long handle);
    private static native void nativeSetDateFormat(long handle, int value);
    private static native void nativeSetDecimalPlaces(long handle, long value);
    private static native void nativeSetUseThousandsSeparator(long handle, boolean value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupFieldFormat() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupFieldFormat createCorePopupFieldFormatFromHandle(long handle) {
        CorePopupFieldFormat result = null;
        if (handle != 0) {
            // The constructor has already made a fresh native object, so it is destroyed before
            // the adopted handle replaces it; without this, that object would be left with no
            // owner.
            result = new CorePopupFieldFormat();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CorePopupDateFormat getDateFormat() {
        return CorePopupDateFormat.fromValue(nativeGetDateFormat(getHandle()));
    }

    public void setDateFormat(CorePopupDateFormat value) {
        // A null value throws NullPointerException here, before any native call is made.
        nativeSetDateFormat(getHandle(), value.getValue());
    }

    public long getDecimalPlaces() {
        return nativeGetDecimalPlaces(getHandle());
    }

    public void setDecimalPlaces(long value) {
        nativeSetDecimalPlaces(getHandle(), value);
    }

    public boolean getUseThousandsSeparator() {
        return nativeGetUseThousandsSeparator(getHandle());
    }

    public void setUseThousandsSeparator(boolean value) {
        nativeSetUseThousandsSeparator(getHandle(), value);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes getHandle report 0 after disposal.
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
            // Exceptions are only logged, so super.finalize in the finally block still runs.
            System.err.println("Error - exception thrown in finalizer of CorePopupFieldFormat.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
