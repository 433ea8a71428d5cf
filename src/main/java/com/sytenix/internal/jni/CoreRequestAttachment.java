/*
 * Exposes the fields of one native request attachment to Java: parameter name, content type, file
 * name, raw data and encoded data. Text fields arrive from native code as UTF-8 bytes and are
 * decoded into strings, and a null array gives a null string. The raw data comes back as a
 * CoreByteArray wrapper instead of a Java array. An instance gets its handle through
 * createCoreRequestAttachmentFromHandle, because the public constructor creates nothing.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native RequestAttachment handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRequestAttachment implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Zero means no native object, both before adoption and after dispose.
     */
    protected long mHandle;

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetContentType(long handle);
    private static native long nativeGetData(long handle);
    private static native byte[] nativeGetEncodedData(long handle);
    private static native byte[] nativeGetFileName(long handle);
    private static native byte[] nativeGetParameterName(long handle);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRequestAttachment() {
        // Makes no native object: mHandle stays 0 until createCoreRequestAttachmentFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRequestAttachment createCoreRequestAttachmentFromHandle(long handle) {
        CoreRequestAttachment result = null;
        if (handle != 0) {
            result = new CoreRequestAttachment();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // The attachment now owns this handle, and whichever of dispose, close or the
            // finalizer runs first destroys it.
            result.mHandle = handle;
        }
        return result;
    }

    public String getParameterName() {
        // Only a null array from native code makes this return null; any other array, even an
        // empty one, is decoded.
        byte[] bytes = nativeGetParameterName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getContentType() {
        byte[] bytes = nativeGetContentType(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getFileName() {
        byte[] bytes = nativeGetFileName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreByteArray getData() {
        // Unlike the text getters, this returns a native byte-array handle wrapped in
        // CoreByteArray, not bytes copied into Java.
        return CoreByteArray.createCoreByteArrayFromHandle(nativeGetData(getHandle()));
    }

    public String getEncodedData() {
        // Returned as text decoded from UTF-8, like the other string getters, while getData
        // returns a byte-array wrapper.
        byte[] bytes = nativeGetEncodedData(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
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
            // An exception thrown during disposal is printed, not rethrown, so finalization still
            // goes on to super.finalize.
            System.err.println("Error - exception thrown in finalizer of CoreRequestAttachment.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
