package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

/**
 * Java proxy over a native file request object reached through mHandle.
 * Disposal is inherited from CoreRequest.
 */
public class CoreFileRequest extends CoreRequest {
    private static native byte[] nativeGetFilePath(long handle);
    private static native long nativeGetTotalBytesToReceive(long handle);
    private static native void nativeSetTotalBytesToReceive(long handle, long value);
    private static native long nativeGetCurrentBytesReceived(long handle);
    private static native void nativeSetCurrentBytesReceived(long handle, long value);

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }


    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreFileRequest() {
        super();
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreFileRequest createCoreFileRequestFromHandle(long handle) {
        CoreFileRequest proxy = null;
        if (handle != 0) {
            proxy = new CoreFileRequest();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreRequest.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    public String getFilePath() {
        byte[] bytes = nativeGetFilePath(getHandle());
        return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
    }

    public long getTotalBytesToReceive() {
        return nativeGetTotalBytesToReceive(getHandle());
    }

    public void setTotalBytesToReceive(long value) {
        nativeSetTotalBytesToReceive(getHandle(), value);
    }

    public long getCurrentBytesReceived() {
        return nativeGetCurrentBytesReceived(getHandle());
    }

    public void setCurrentBytesReceived(long value) {
        nativeSetCurrentBytesReceived(getHandle(), value);
    }
}
