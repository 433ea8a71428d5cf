/*
 * Wraps a native domain description whose name and field type can be both read and set through
 * native calls on the held handle. createFromHandle reads the native object type first and hands
 * the handle to the coded value or range description subclass, falling back to this class for
 * other types. getName decodes UTF-8 bytes from native code, while setName passes a Java String
 * straight through. The handle is destroyed at most once by disposeInner, reached from close,
 * dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native domain description handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreDomainDescription implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native int nativeGetFieldType(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native void nativeSetFieldType(long handle, int fieldType);
    private static native void nativeSetName(long handle, String name);

    static {
        ArcGISEnvironment.initialize();
    }

    protected CoreDomainDescription() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDomainDescription createCoreDomainDescriptionFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The protected constructor leaves mHandle at 0, so this destroy check does not run here.
        CoreDomainDescription wrapper = new CoreDomainDescription();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreDomainDescription createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // Querying the raw handle's type first means the subclass factory, not this class, becomes
        // the handle's owner.
        CoreDomainDescriptionType type = CoreDomainDescriptionType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case CODEDVALUEDOMAINDESCRIPTION:
                return CoreCodedValueDomainDescription.createCoreCodedValueDomainDescriptionFromHandle(handle);
            case RANGEDOMAINDESCRIPTION:
                return CoreRangeDomainDescription.createCoreRangeDomainDescriptionFromHandle(handle);
            default:
                return createCoreDomainDescriptionFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreFieldType getFieldType() {
        return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
    }

    public void setFieldType(CoreFieldType fieldType) {
        // fieldType.getValue() is called directly, so a null argument throws NullPointerException
        // before any native call.
        nativeSetFieldType(getHandle(), fieldType.getValue());
    }

    public String getName() {
        // A null byte array gives a null name; otherwise the bytes are decoded as UTF-8.
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setName(String name) {
        nativeSetName(getHandle(), name);
    }

    public CoreDomainDescriptionType getObjectType() {
        return CoreDomainDescriptionType.fromValue(nativeGetObjectType(getHandle()));
    }

    private void disposeInner() {
        // compareAndSet admits one caller only, so close followed by finalize destroys the handle
        // once.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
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
            System.err.println("Error - exception thrown in finalizer of CoreDomainDescription.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
