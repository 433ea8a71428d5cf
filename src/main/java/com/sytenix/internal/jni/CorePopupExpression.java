/*
 * Wraps a native popup expression with a name, a title, expression text and a return type, plus a
 * hash computed by native code. String getters decode UTF-8 bytes from native code, and setters
 * pass Java strings and enum values down. The return type travels as an int code through
 * CorePopupExpressionReturnType. The constructor allocates a native object, while
 * createCorePopupExpressionFromHandle adopts an existing handle instead. disposeInner releases
 * whichever handle is held at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native PopupExpression handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CorePopupExpression implements Closeable, CoreInstanceId {
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    private static native long nativeCreate();
    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetExpression(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetReturnType(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native long nativeHash(long handle);
    private static native void nativeSetExpression(long handle, String value);
    private static native void nativeSetName(long handle, String value);
    private static native void nativeSetReturnType(long handle, int value);
    private static native void nativeSetTitle(long handle, String value);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CorePopupExpression() {
        // Allocates a new native expression right away.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CorePopupExpression createCorePopupExpressionFromHandle(long handle) {
        CorePopupExpression result = null;
        if (handle != 0) {
            result = new CorePopupExpression();
            // The object that the constructor just allocated is destroyed so the adopted handle
            // can take its place without leaking it.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    @Override
    public Long getInstanceId() {
        if (this.mInstanceId == null) {
            // Queried once and cached; later calls return the cached id, even after dispose.
            this.mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    public String getExpression() {
        // A null byte array gives null; otherwise the bytes are decoded as UTF-8.
        byte[] bytes = nativeGetExpression(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setExpression(String value) {
        nativeSetExpression(getHandle(), value);
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public CorePopupExpressionReturnType getReturnType() {
        return CorePopupExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
    }

    public void setReturnType(CorePopupExpressionReturnType value) {
        // value.getValue() runs before the native call, so null throws NullPointerException and
        // nothing is set.
        nativeSetReturnType(getHandle(), value.getValue());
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

    public long hash() {
        // Returned as native code gives it. This class does not override hashCode, so Java
        // collections do not use this value.
        return nativeHash(getHandle());
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // A 0 handle skips the native destroy.
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Once zeroed, later accessors send 0 to native code.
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
            // Logged rather than rethrown, so super.finalize always runs.
            System.err.println("Error - exception thrown in finalizer of CorePopupExpression.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
