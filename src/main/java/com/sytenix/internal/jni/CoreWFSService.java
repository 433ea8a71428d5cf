package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native wfs service object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreWFSService implements Closeable, CoreLoadable {
    /**
     * Cached after the first read; volatile so other threads see it once written.
     */
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    private CoreWFSService() {
        this.mHandle = 0L;
    }

    public CoreWFSService(String url) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithUrl(url);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreWFSService createCoreWFSServiceFromHandle(long handle) {
        CoreWFSService result = null;
        if (handle != 0) {
            result = new CoreWFSService();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreWFSService.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreDictionary getCustomParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
    }

    public CoreWFSServiceInfo getServiceInfo() {
        return CoreWFSServiceInfo.createCoreWFSServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
    }

    public String getUrl() {
        byte[] bytes = nativeGetUrl(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreWFSService.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreateWithUrl(String url);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetCustomParameters(long handle);

    private static native long nativeGetServiceInfo(long handle);

    private static native byte[] nativeGetUrl(long handle);
}
