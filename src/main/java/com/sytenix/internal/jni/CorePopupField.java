/*
 * Wraps a native popup field: a field name, label, tooltip, editable and visible flags, a
 * string-field option and a format object. Every accessor passes getHandle() to a static native
 * method. Strings come back as UTF-8 bytes, the option comes back as an int code mapped through
 * CorePopupStringFieldOption, and the format comes back as a handle adopted into a new
 * CorePopupFieldFormat wrapper. The constructor allocates a native object,
 * createCorePopupFieldFromHandle swaps it for an adopted handle, and disposeInner releases the
 * held handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupField handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupField implements Closeable {
    /**
     * Flipped to true by the first disposeInner; any later release attempt does nothing.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetFieldName(long handle);
    private static native long nativeGetFormat(long handle);
    private static native boolean nativeGetIsEditable(long handle);
    private static native boolean nativeGetIsVisible(long handle);
    private static native byte[] nativeGetLabel(long handle);
    private static native int nativeGetStringFieldOption(long handle);
    private static native byte[] nativeGetTooltip(long handle);
    private static native void nativeSetFieldName(long handle, String value);
    private static native void nativeSetFormat(long handle, long value);
    private static native void nativeSetIsEditable(long handle, boolean value);
    private static native void nativeSetIsVisible(long handle, boolean value);
    private static native void nativeSetLabel(long handle, String value);
    private static native void nativeSetStringFieldOption(long handle, int value);
    private static native void nativeSetTooltip(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupField() {
        // Allocates a new native field at once, so a plain new CorePopupField() is immediately
        // usable.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupField createCorePopupFieldFromHandle(long handle) {
        CorePopupField result = null;
        if (handle != 0) {
            result = new CorePopupField();
            if (result.mHandle != 0) {
                // The freshly allocated native object would be orphaned by the next line, so it is
                // destroyed first.
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getFieldName() {
        // A null byte array gives null and an empty one gives ""; the same decoding is used for
        // the label and tooltip.
        byte[] bytes = nativeGetFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setFieldName(String value) {
        nativeSetFieldName(getHandle(), value);
    }

    public CorePopupFieldFormat getFormat() {
        // Each call wraps a new format handle that the caller owns and should dispose; a 0 handle
        // gives null.
        return CorePopupFieldFormat.createCorePopupFieldFormatFromHandle(nativeGetFormat(getHandle()));
    }

    public void setFormat(CorePopupFieldFormat value) {
        // Passing null sends handle 0. Only the handle is passed, and the Java wrapper is left
        // unchanged.
        nativeSetFormat(getHandle(), value != null ? value.getHandle() : 0L);
    }

    public String getLabel() {
        byte[] bytes = nativeGetLabel(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setLabel(String value) {
        nativeSetLabel(getHandle(), value);
    }

    public CorePopupStringFieldOption getStringFieldOption() {
        return CorePopupStringFieldOption.fromValue(nativeGetStringFieldOption(getHandle()));
    }

    public void setStringFieldOption(CorePopupStringFieldOption value) {
        // value.getValue() is evaluated first, so null throws NullPointerException before native
        // code is reached.
        nativeSetStringFieldOption(getHandle(), value.getValue());
    }

    public String getTooltip() {
        byte[] bytes = nativeGetTooltip(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setTooltip(String value) {
        nativeSetTooltip(getHandle(), value);
    }

    public boolean getIsEditable() {
        return nativeGetIsEditable(getHandle());
    }

    public void setIsEditable(boolean value) {
        nativeSetIsEditable(getHandle(), value);
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean value) {
        nativeSetIsVisible(getHandle(), value);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                // A 0 handle skips the native destroy.
                nativeDestroy(getHandle());
            }
            // Zeroed so later accessors pass 0 instead of the released pointer.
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
            // Does nothing if close or dispose already ran.
            disposeInner();
        } catch (Exception e) {
            // Logged rather than rethrown, so the finally block still reaches super.finalize.
            System.err.println("Error - exception thrown in finalizer of CorePopupField.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
