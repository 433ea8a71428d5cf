package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native service document info object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreServiceDocumentInfo implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreServiceDocumentInfo() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreServiceDocumentInfo createCoreServiceDocumentInfoFromHandle(long handle) {
        CoreServiceDocumentInfo result = null;
        if (handle != 0) {
            result = new CoreServiceDocumentInfo();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreServiceDocumentInfo.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreAntialiasingMode getAntialiasingMode() {
        return CoreAntialiasingMode.fromValue(nativeGetAntialiasingMode(getHandle()));
    }

    public String getAuthor() {
        byte[] bytes = nativeGetAuthor(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getCategory() {
        byte[] bytes = nativeGetCategory(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public String getComments() {
        byte[] bytes = nativeGetComments(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreArray getKeywords() {
        return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
    }

    public String getSubject() {
        byte[] bytes = nativeGetSubject(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreTextAntialiasingMode getTextAntialiasingMode() {
        return CoreTextAntialiasingMode.fromValue(nativeGetTextAntialiasingMode(getHandle()));
    }

    public String getTitle() {
        byte[] bytes = nativeGetTitle(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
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
            System.err.println("Error - exception thrown in finalizer of CoreServiceDocumentInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native int nativeGetAntialiasingMode(long handle);

    private static native byte[] nativeGetAuthor(long handle);

    private static native byte[] nativeGetCategory(long handle);

    private static native byte[] nativeGetComments(long handle);

    private static native long nativeGetKeywords(long handle);

    private static native byte[] nativeGetSubject(long handle);

    private static native int nativeGetTextAntialiasingMode(long handle);

    private static native byte[] nativeGetTitle(long handle);
}
