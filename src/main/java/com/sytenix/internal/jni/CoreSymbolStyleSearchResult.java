package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native symbol style search result object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSymbolStyleSearchResult implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreSymbolStyleSearchResult() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSymbolStyleSearchResult createCoreSymbolStyleSearchResultFromHandle(long handle) {
        CoreSymbolStyleSearchResult result = null;
        if (handle != 0) {
            result = new CoreSymbolStyleSearchResult();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSymbolStyleSearchResult.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public String getCategory() {
        byte[] bytes = nativeGetCategory(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getKey() {
        byte[] bytes = nativeGetKey(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreTask getSymbolAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeGetSymbolAsync(getHandle()));
    }

    public String getSymbolClass() {
        byte[] bytes = nativeGetSymbolClass(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreArray getTags() {
        return CoreArray.createFromHandle(nativeGetTags(getHandle()));
    }

    public long getHandle() {
        return this.mHandle;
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
            System.err.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchResult.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native byte[] nativeGetCategory(long handle);

    private static native byte[] nativeGetKey(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native long nativeGetSymbolAsync(long handle);

    private static native byte[] nativeGetSymbolClass(long handle);

    private static native long nativeGetTags(long handle);
}
