/*
 * Wraps a native coded value so Java code can read its code element and its name. The factory
 * adopts a handle from native code. The getters pass that handle to native methods and then wrap
 * or decode what comes back. close, dispose and finalize all go through disposeInner, whose atomic
 * flag lets only the first of them destroy the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native coded value handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreCodedValue implements Closeable {
    /**
     * Native handle; it is set to 0 on dispose, and any getter called after that passes 0 to
     * native code.
     */
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetCode(long handle);
    private static native byte[] nativeGetName(long handle);

    static {
        // Runs the environment's initialize when the class is first initialized, before any method
        // of this class can run.
        ArcGISEnvironment.initialize();
    }

    private CoreCodedValue() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreCodedValue createCoreCodedValueFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreCodedValue wrapper = new CoreCodedValue();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreElement getCode() {
        // A native result of 0 gives null; otherwise the caller gets a new CoreElement that
        // destroys that handle when disposed.
        return CoreElement.createCoreElementFromHandle(nativeGetCode(getHandle()));
    }

    public String getName() {
        // Native code returns raw bytes that are decoded as UTF-8; a null array gives a null name,
        // not an empty string.
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through, so a later close, dispose or finalize
        // never destroys the handle a second time.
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
            System.err.println("Error - exception thrown in finalizer of CoreCodedValue.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
