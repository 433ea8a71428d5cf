/*
 * Wraps one native popup media value object that holds four string properties and three collection
 * properties. Each accessor reads mHandle and calls a static native method. Strings come back as
 * UTF-8 bytes and are decoded, and a null array gives a null string. getData returns a CoreArray,
 * and getFieldNames and getLabels return CoreVector wrappers around handles from native code.
 * Those three have no setters in this class. Creation, adoption of a handle and once-only disposal
 * work as in the other wrappers.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupMediaValue handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupMediaValue implements Closeable {
    /**
     * Flips once, from false to true, on the first disposal path to run; it is never reset.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native object address; 0 means no object is held, either after disposal or when nativeCreate
     * gave none.
     */
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native long nativeGetData(long handle);
    private static native long nativeGetFieldNames(long handle);
    private static native long nativeGetLabels(long handle);
    private static native byte[] nativeGetLinkURL(long handle);
    private static native byte[] nativeGetNormalizeFieldName(long handle);
    private static native byte[] nativeGetSourceURL(long handle);
    private static native byte[] nativeGetTooltipFieldName(long handle);
    private static native void nativeSetLinkURL(long handle, String value);
    private static native void nativeSetNormalizeFieldName(long handle, String value);
    private static native void nativeSetSourceURL(long handle, String value);
    private static native void nativeSetTooltipFieldName(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupMediaValue() {
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupMediaValue createCorePopupMediaValueFromHandle(long handle) {
        CorePopupMediaValue result = null;
        if (handle != 0) {
            // Construction has already allocated a native object, so it is destroyed here;
            // otherwise it would leak when the adopted handle overwrites mHandle.
            result = new CorePopupMediaValue();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreArray getData() {
        // Each call wraps the handle just returned by native code in a new CoreArray object.
        return CoreArray.createFromHandle(nativeGetData(getHandle()));
    }

    public CoreVector getFieldNames() {
        // Repeated calls give distinct CoreVector objects, one for each handle native code
        // returns.
        return CoreVector.createCoreVectorFromHandle(nativeGetFieldNames(getHandle()));
    }

    public CoreVector getLabels() {
        return CoreVector.createCoreVectorFromHandle(nativeGetLabels(getHandle()));
    }

    public String getLinkURL() {
        byte[] bytes = nativeGetLinkURL(getHandle());
        // Decoding is explicit UTF-8, so the result does not depend on the platform default
        // charset.
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setLinkURL(String value) {
        // The string goes to native code as a Java object; any encoding happens on the native
        // side.
        nativeSetLinkURL(getHandle(), value);
    }

    public String getNormalizeFieldName() {
        byte[] bytes = nativeGetNormalizeFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setNormalizeFieldName(String value) {
        nativeSetNormalizeFieldName(getHandle(), value);
    }

    public String getSourceURL() {
        byte[] bytes = nativeGetSourceURL(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setSourceURL(String value) {
        nativeSetSourceURL(getHandle(), value);
    }

    public String getTooltipFieldName() {
        byte[] bytes = nativeGetTooltipFieldName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setTooltipFieldName(String value) {
        nativeSetTooltipFieldName(getHandle(), value);
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, accessors pass handle 0 to native code.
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
            // Logging instead of rethrowing keeps the finally clause, and with it super.finalize,
            // running.
            System.err.println("Error - exception thrown in finalizer of CorePopupMediaValue.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
