package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native client request sender handle; 0 means no native object.
 */
public class CoreClientRequestSender implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeSendFileRequestAsync(String requestUrl, String filePath, Object request);
    private static native long nativeSendRequestAsync(String requestUrl, int authenticationMode, Object request);

    static {
        ArcGISEnvironment.initialize();
    }

    private CoreClientRequestSender() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreClientRequestSender createCoreClientRequestSenderFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreClientRequestSender wrapper = new CoreClientRequestSender();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreTask sendFileRequestAsync(String requestUrl, String filePath, com.sytenix.httpcore.Request request) {
        return CoreTask.createCoreTaskFromHandle(nativeSendFileRequestAsync(requestUrl, filePath, request));
    }

    public static CoreTask sendRequestAsync(String requestUrl, CoreArcGISAuthenticationMode authenticationMode, com.sytenix.httpcore.Request request) {
        return CoreTask.createCoreTaskFromHandle(nativeSendRequestAsync(requestUrl, authenticationMode.getValue(), request));
    }

    private void disposeInner() {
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
            System.err.println("Error - exception thrown in finalizer of CoreClientRequestSender.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
