/*
 * Owns one native direction message handle and exposes its text and its type. The text is decoded
 * from UTF-8 bytes, and the type is decoded from an int code. The constructor is private, so
 * instances come only from the handle factory. Disposal happens once: the first of close, dispose
 * or finalize destroys the handle and zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native direction message handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreDirectionMessage implements Closeable {
    /**
     * After disposal this is 0, and getters then pass 0 to native code.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetText(long handle);
    private static native int nativeGetType(long handle);

    static {
        // Runs once when the class initializes, before any native method or the factory can be
        // called.
        ArcGISEnvironment.initialize();
    }

    private CoreDirectionMessage() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDirectionMessage createCoreDirectionMessageFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDirectionMessage wrapper = new CoreDirectionMessage();
        if (wrapper.mHandle != 0) {
            // Any handle left by construction is destroyed before it is overwritten.
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getText() {
        byte[] bytes = nativeGetText(getHandle());
        if (bytes != null) {
            // Null bytes give a null String rather than an empty one.
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreDirectionMessageType getType() {
        // The int code from native code is mapped to the enum with fromValue.
        return CoreDirectionMessageType.fromValue(nativeGetType(getHandle()));
    }

    private void disposeInner() {
        // Only the first caller passes compareAndSet, so the handle is destroyed at most once.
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
            // Exceptions are logged with a stack trace, not rethrown, so super.finalize in the
            // finally block still runs.
            System.err.println("Error - exception thrown in finalizer of CoreDirectionMessage.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
