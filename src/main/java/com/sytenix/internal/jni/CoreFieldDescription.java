/*
 * Wraps a mutable native field description that starts from a name and field type. Its alias,
 * domain name, editable and nullable flags, length, name and type can then be set in place.
 * Getters and setters pass the current handle to static native methods, decoding strings from
 * UTF-8 bytes and translating CoreFieldType through its integer codes. close and dispose go into
 * the shared disposeInner, which also backs finalize, so the native object is destroyed at most
 * once and the handle is then set to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native field description object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreFieldDescription implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native object address: 0 before a handle is adopted and after disposal. Every accessor sends
     * it unchanged.
     */
    protected long mHandle;

    private static native long nativeCreateWithNameFieldType(String name, int fieldType);
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAlias(long handle);
    private static native byte[] nativeGetDomainName(long handle);
    private static native boolean nativeGetEditable(long handle);
    private static native int nativeGetFieldType(long handle);
    private static native int nativeGetLength(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native boolean nativeGetNullable(long handle);
    private static native void nativeSetAlias(long handle, String value);
    private static native void nativeSetDomainName(long handle, String value);
    private static native void nativeSetEditable(long handle, boolean value);
    private static native void nativeSetFieldType(long handle, int value);
    private static native void nativeSetLength(long handle, int value);
    private static native void nativeSetName(long handle, String value);
    private static native void nativeSetNullable(long handle, boolean value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFieldDescription() {
    }

    public CoreFieldDescription(String name, CoreFieldType fieldType) {
        // A null fieldType throws NullPointerException at getValue before the native object
        // exists, leaving mHandle at 0.
        mHandle = nativeCreateWithNameFieldType(name, fieldType.getValue());
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFieldDescription createCoreFieldDescriptionFromHandle(long handle) {
        CoreFieldDescription proxy = null;
        if (handle != 0) {
            proxy = new CoreFieldDescription();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreFieldDescription.nativeDestroy(proxy.mHandle);
            }
            // Reached only for a nonzero handle, so this factory returns null exactly when handle
            // is 0.
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getAlias() {
        byte[] bytes = nativeGetAlias(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setAlias(String value) {
        nativeSetAlias(getHandle(), value);
    }

    public String getDomainName() {
        byte[] bytes = nativeGetDomainName(getHandle());
        // The domain is held here only by name, decoded from UTF-8; a null array is returned as
        // null.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setDomainName(String value) {
        nativeSetDomainName(getHandle(), value);
    }

    public boolean getEditable() {
        return nativeGetEditable(getHandle());
    }

    public void setEditable(boolean value) {
        nativeSetEditable(getHandle(), value);
    }

    public CoreFieldType getFieldType() {
        return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
    }

    public void setFieldType(CoreFieldType value) {
        // A null value throws NullPointerException here before the native setter is called.
        nativeSetFieldType(getHandle(), value.getValue());
    }

    public int getLength() {
        return nativeGetLength(getHandle());
    }

    public void setLength(int value) {
        // The int is forwarded unchanged; no range check happens on the Java side.
        nativeSetLength(getHandle(), value);
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public boolean getNullable() {
        return nativeGetNullable(getHandle());
    }

    public void setNullable(boolean value) {
        nativeSetNullable(getHandle(), value);
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getHandle returns 0 for any later accessor call.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // Failures during finalization are logged to standard error and swallowed, and
            // super.finalize still runs from the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreFieldDescription.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
