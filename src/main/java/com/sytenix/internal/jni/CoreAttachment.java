/*
 * Wraps one native attachment so Java can read its content type, name, id, size and fetched-data
 * flag, and can start a data fetch that comes back as a CoreTask. Instances come only from
 * createCoreAttachmentFromHandle, which adopts a handle from native code. Each getter passes the
 * current handle to a static native method. close, dispose and finalize all lead into
 * disposeInner, which releases the handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native attachment handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreAttachment implements Closeable {
    /**
     * Native handle this wrapper owns. disposeInner sets it to 0 after destroying it, so any later
     * getter passes 0 to native code.
     */
    protected long mHandle;
    /**
     * Becomes true when the first dispose path runs, so the handle is destroyed once even if
     * close, dispose and the finalizer all run.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeFetchData(long handle);
    private static native byte[] nativeGetContentType(long handle);
    private static native boolean nativeGetHasFetchedData(long handle);
    private static native long nativeGetId(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native long nativeGetSize(long handle);

    static {
        // Runs when the class is first initialized, which is before any of its static native
        // methods can be called from Java.
        ArcGISEnvironment.initialize();
    }

    private CoreAttachment() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreAttachment createCoreAttachmentFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreAttachment wrapper = new CoreAttachment();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getContentType() {
        // Native code returns the text as UTF-8 bytes. A null array becomes a null String, not an
        // empty one.
        byte[] bytes = nativeGetContentType(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public boolean getHasFetchedData() {
        return nativeGetHasFetchedData(getHandle());
    }

    public long getId() {
        return nativeGetId(getHandle());
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public long getSize() {
        return nativeGetSize(getHandle());
    }

    public CoreTask fetchData() {
        // The task handle from native code is wrapped and returned. This method does not wait on
        // the fetch itself.
        return CoreTask.createCoreTaskFromHandle(nativeFetchData(getHandle()));
    }

    private void disposeInner() {
        // compareAndSet lets only one caller through, from any thread. The handle is zeroed after
        // the destroy so no later path sees the old value.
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
            // Only Exception is caught here and logged to standard error. super.finalize still
            // runs in the finally block.
            System.err.println("Error - exception thrown in finalizer of CoreAttachment.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
