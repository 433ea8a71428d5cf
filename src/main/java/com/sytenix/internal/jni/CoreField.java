/*
 * Wraps a native field definition and exposes read-only accessors plus JSON output. The field is
 * built either from its type, name, alias, length, domain and editable and nullable flags, or
 * parsed from JSON. Each accessor passes the current handle to a static native method; strings
 * come back as UTF-8 byte arrays and enum values as integer codes. close and dispose share
 * disposeInner with finalize, so the native destroy runs at most once and the handle is zeroed
 * afterwards.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native field object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreField implements Closeable {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Native object address; 0 means no native field is held, either before a handle is adopted or
     * after disposal.
     */
    protected long mHandle;

    private static native long nativeCreateWithFieldTypeNameAliasLengthDomainIsEditableIsNullable(int fieldType, String name, String alias, int length, long domain, boolean isEditable, boolean isNullable);
    public static native void nativeDestroy(long handle);
    private static native long nativeFromJSON(String json);
    private static native byte[] nativeGetAlias(long handle);
    private static native long nativeGetDomain(long handle);
    private static native boolean nativeGetEditable(long handle);
    private static native int nativeGetFieldType(long handle);
    private static native int nativeGetLength(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native boolean nativeGetNullable(long handle);
    private static native byte[] nativeToJSON(long handle);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreField() {
    }

    public CoreField(CoreFieldType fieldType, String name, String alias, int length, CoreDomain domain, boolean isEditable, boolean isNullable) {
        // A null domain is sent as handle 0. A null fieldType throws NullPointerException at
        // getValue before the native object is created, leaving mHandle at 0.
        mHandle = nativeCreateWithFieldTypeNameAliasLengthDomainIsEditableIsNullable(fieldType.getValue(), name, alias, length, domain != null ? domain.getHandle() : 0, isEditable, isNullable);
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreField createCoreFieldFromHandle(long handle) {
        CoreField proxy = null;
        if (handle != 0) {
            proxy = new CoreField();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreField.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getAlias() {
        byte[] bytes = nativeGetAlias(getHandle());
        // A null byte array from the native side stays null instead of becoming an empty string.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreDomain getDomain() {
        return CoreDomain.createCoreDomainFromHandle(nativeGetDomain(getHandle()));
    }

    public boolean getEditable() {
        return nativeGetEditable(getHandle());
    }

    public CoreFieldType getFieldType() {
        return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
    }

    public int getLength() {
        return nativeGetLength(getHandle());
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public boolean getNullable() {
        return nativeGetNullable(getHandle());
    }

    public static CoreField fromJSON(String json) {
        // When the native parser returns handle 0 the factory yields null, so callers must check
        // the result.
        return CoreField.createCoreFieldFromHandle(nativeFromJSON(json));
    }

    public String toJSON() {
        byte[] bytes = nativeToJSON(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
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
            // Zeroing the handle lets callers see through getHandle that the proxy no longer owns
            // a native field.
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            // Exceptions are printed rather than rethrown, and the finally block still runs the
            // superclass finalizer.
            System.err.println("Error - exception thrown in finalizer of CoreField.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
