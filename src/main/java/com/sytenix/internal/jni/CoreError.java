/*
 * Gives Java read access to one native error record. The factory adopts a handle, and the getters
 * pass that handle to native calls and turn the results into an int code, UTF-8 strings, a domain
 * enum or a plain object. The wrapper owns the handle, so whoever receives one should close or
 * dispose it, or leave that to finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native error handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreError implements Closeable {
    /**
     * After disposal this is 0, so any later getter passes 0 to native code.
     */
    protected long mHandle;
    /**
     * Lets exactly one of close, dispose or finalize run the native destroy, even when they race
     * across threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native int nativeGetDomain(long handle);
    private static native Object nativeGetUserDefinedFailure(long handle);
    private static native byte[] nativeGetAdditionalMessage(long handle);
    private static native int nativeGetCode(long handle);
    private static native byte[] nativeGetMessage(long handle);

    static {
        // Runs when the class is initialized, before any of its native methods can be called.
        ArcGISEnvironment.initialize();
    }

    private CoreError() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreError createCoreErrorFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreError wrapper = new CoreError();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public int getCode() {
        return nativeGetCode(getHandle());
    }

    public String getMessage() {
        // Native strings arrive as UTF-8 bytes. Null bytes give null, and the bytes 0x68 0x69
        // decode to "hi".
        byte[] bytes = nativeGetMessage(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getAdditionalMessage() {
        byte[] bytes = nativeGetAdditionalMessage(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets this block run only once. The handle is zeroed even when it was
        // already 0.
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
            System.err.println("Error - exception thrown in finalizer of CoreError.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreErrorDomainType getDomain() {
        // The native domain arrives as an int and is mapped to the enum through fromValue.
        return CoreErrorDomainType.fromValue(nativeGetDomain(getHandle()));
    }

    public Object getUserDefinedFailure() {
        return nativeGetUserDefinedFailure(getHandle());
    }
}
