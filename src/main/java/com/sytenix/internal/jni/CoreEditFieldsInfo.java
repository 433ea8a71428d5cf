/*
 * Holds one native edit fields info object and reads five string values from it, each returned by
 * a native call as UTF-8 bytes and decoded into a Java String. Nothing is cached, so each getter
 * calls native code again. The handle is adopted through createCoreEditFieldsInfoFromHandle and
 * released once by the first of close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native edit fields info handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreEditFieldsInfo implements Closeable {
    /**
     * Native handle owned by this wrapper; it is 0 before adoption and after disposal.
     */
    protected long mHandle;
    /**
     * Guards disposal so the native destroy call runs at most once, even across threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetCreationDateField(long handle);
    private static native byte[] nativeGetCreatorField(long handle);
    private static native byte[] nativeGetEditDateField(long handle);
    private static native byte[] nativeGetEditorField(long handle);
    private static native byte[] nativeGetRealm(long handle);

    static {
        // Runs at class initialisation, before the first static native method of this class is
        // called.
        ArcGISEnvironment.initialize();
    }

    private CoreEditFieldsInfo() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreEditFieldsInfo createCoreEditFieldsInfoFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreEditFieldsInfo wrapper = new CoreEditFieldsInfo();
        // Adopting replaces the constructor's handle, and any nonzero one left there is destroyed
        // first so it is not leaked.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public String getCreationDateField() {
        // A null array becomes a null String; invalid UTF-8 sequences are replaced by U+FFFD
        // rather than throwing, as the String(byte[], Charset) constructor does. The four getters
        // below decode the same way.
        byte[] bytes = nativeGetCreationDateField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getCreatorField() {
        byte[] bytes = nativeGetCreatorField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getEditDateField() {
        byte[] bytes = nativeGetEditDateField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getEditorField() {
        byte[] bytes = nativeGetEditorField(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public String getRealm() {
        byte[] bytes = nativeGetRealm(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through, and later dispose, close or finalize
        // calls skip the destroy.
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
            // Releases the handle for a wrapper its owner never disposed; errors are printed and
            // swallowed, and super.finalize still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreEditFieldsInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
