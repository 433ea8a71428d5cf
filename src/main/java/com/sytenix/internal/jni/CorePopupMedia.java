/*
 * Wraps one native popup media object and forwards its caption, title, type, image refresh
 * interval and value through static native calls that take mHandle. Text comes back as UTF-8 byte
 * arrays that the getters decode, and it goes in as Java strings. The media value is itself a
 * native object: getValue wraps the returned handle in a new CorePopupMediaValue, and setValue
 * passes another wrapper's handle, with null mapped to 0. Creation, adoption of an existing handle
 * and once-only disposal follow the same pattern as the other wrappers, guarded by mDisposed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupMedia handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupMedia implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object, or 0 once disposed; the adopting factory overwrites it
     * directly.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetCaption(long handle);
    private static native long nativeGetImageRefreshInterval(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native int nativeGetType(long handle);
    private static native long nativeGetValue(long handle);
    private static native void nativeSetCaption(long handle, String value);
    private static native void nativeSetImageRefreshInterval(long handle, long value);
    private static native void nativeSetTitle(long handle, String value);
    private static native void nativeSetType(long handle, int value);
    private static native void nativeSetValue(long handle, long value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupMedia() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupMedia createCorePopupMediaFromHandle(long handle) {
        CorePopupMedia result = null;
        if (handle != 0) {
            // The no-argument constructor has already created a native object, so it is destroyed
            // before the adopted handle is installed.
            result = new CorePopupMedia();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getCaption() {
        // A null array from native code yields a null string rather than an empty one.
        byte[] bytes = nativeGetCaption(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setCaption(String value) {
        // The Java string is handed to native code unchanged; this method does no UTF-8 encoding.
        nativeSetCaption(getHandle(), value);
    }

    public long getImageRefreshInterval() {
        return nativeGetImageRefreshInterval(getHandle());
    }

    public void setImageRefreshInterval(long value) {
        nativeSetImageRefreshInterval(getHandle(), value);
    }

    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setTitle(String value) {
        nativeSetTitle(getHandle(), value);
    }

    public CorePopupMediaType getType() {
        return CorePopupMediaType.fromValue(nativeGetType(getHandle()));
    }

    public void setType(CorePopupMediaType value) {
        // A null type throws NullPointerException on getValue before native code is reached.
        nativeSetType(getHandle(), value.getValue());
    }

    public CorePopupMediaValue getValue() {
        // Every call yields a new wrapper that destroys its own handle when disposed; a 0 handle
        // gives null.
        return CorePopupMediaValue.createCorePopupMediaValueFromHandle(nativeGetValue(getHandle()));
    }

    public void setValue(CorePopupMediaValue value) {
        // Only the handle number is passed; the argument wrapper keeps its own handle and its own
        // dispose.
        nativeSetValue(getHandle(), value != null ? value.getHandle() : 0L);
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
            // Exceptions are logged rather than rethrown, so super.finalize in the finally block
            // always runs.
            System.err.println("Error - exception thrown in finalizer of CorePopupMedia.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
