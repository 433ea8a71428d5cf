/*
 * Wraps a native label stack separator. The public constructor allocates one natively, while
 * fromJSON and createCoreLabelStackSeparatorFromHandle adopt an existing handle, and toJSON
 * serializes the object back to text. Each getter and setter passes mHandle to one native call.
 * The break position crosses as an int code, and the separator text goes in as a String and comes
 * out as UTF-8 bytes. Disposal destroys the handle once and zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native LabelStackSeparator handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreLabelStackSeparator implements Closeable, CoreJSONSerializable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String string);
    private static native int nativeGetBreakPosition(long handle);
    private static native boolean nativeGetForced(long handle);
    private static native byte[] nativeGetSeparator(long handle);
    private static native long nativeGetUnknownJSON(long handle);
    private static native long nativeGetUnsupportedJSON(long handle);
    private static native boolean nativeGetVisible(long handle);
    private static native void nativeSetBreakPosition(long handle, int value);
    private static native void nativeSetForced(long handle, boolean value);
    private static native void nativeSetSeparator(long handle, String value);
    private static native void nativeSetVisible(long handle, boolean value);
    private static native byte[] nativeToJSON(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreLabelStackSeparator() {
        // Unlike the wrappers that start empty, this constructor owns a native object from the
        // start, and dispose must release it.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreLabelStackSeparator createCoreLabelStackSeparatorFromHandle(long handle) {
        CoreLabelStackSeparator result = null;
        if (handle != 0) {
            // This construction already allocates through nativeCreate, so the branch below is
            // taken whenever that call returns a nonzero handle.
            result = new CoreLabelStackSeparator();
            if (result.mHandle != 0) {
                // Example: if nativeCreate returned 5 and the caller adopts 9, handle 5 is
                // destroyed here and the wrapper owns only 9. Without this step, handle 5 would
                // have no owner.
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public static CoreLabelStackSeparator fromJSON(String string) {
        // A 0 handle from native parsing yields null through the adopting factory.
        return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(nativeFromJSON(string));
    }

    public CoreLabelStackSeparatorBreakPosition getBreakPosition() {
        return CoreLabelStackSeparatorBreakPosition.fromValue(nativeGetBreakPosition(getHandle()));
    }

    public void setBreakPosition(CoreLabelStackSeparatorBreakPosition value) {
        // A null break position throws NullPointerException at getValue before any native call.
        nativeSetBreakPosition(getHandle(), value.getValue());
    }

    public boolean getForced() {
        return nativeGetForced(getHandle());
    }

    public void setForced(boolean value) {
        nativeSetForced(getHandle(), value);
    }

    public String getSeparator() {
        // A null array yields null; otherwise the bytes are decoded as UTF-8.
        byte[] bytes = nativeGetSeparator(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setSeparator(String value) {
        // The String is passed to native code unchanged, null included.
        nativeSetSeparator(getHandle(), value);
    }

    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public boolean getVisible() {
        return nativeGetVisible(getHandle());
    }

    public void setVisible(boolean value) {
        nativeSetVisible(getHandle(), value);
    }

    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // Skips nativeDestroy only when mHandle is already 0, for example when
                // nativeCreate returned 0.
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
            System.err.println("Error - exception thrown in finalizer of CoreLabelStackSeparator.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
