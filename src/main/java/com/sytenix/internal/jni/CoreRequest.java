/*
 * Wraps a native request so Java code can read its URI, parameters, headers, HTTP operation,
 * content type, body and attachments, and send a result back through handleResponse.
 * createFromHandle reads the native object type and passes the handle to the file, tile or plain
 * request factory, and the chosen factory adopts the handle rather than copying it. A cancel
 * callback links the two sides: setCancelRequestCallback registers this wrapper with native code,
 * native code later calls onCancelRequest, and that call is forwarded to a weakly held listener.
 * disposeInner removes the callback before it destroys the request handle, because removing the
 * callback needs that handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native Request handle. The handle is released once, by close,
 * dispose or finalize.
 */
public class CoreRequest implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Zero means no native object is owned, either before adoption or after dispose; calls made
     * then pass 0 to native code.
     */
    protected long mHandle;
    /**
     * Held weakly, so registering a listener does not keep it alive; once the listener is
     * collected, cancellations reach no one.
     */
    private WeakReference<CoreCancelRequestCallbackListener> mCancelRequestCallbackListener;
    /**
     * Registration returned by nativeSetCancelRequestCallback; 0 means no callback is registered,
     * and disposeCancelRequestCallback then does nothing.
     */
    private long mCancelRequestCallbackHandle;

    public static native void nativeDestroy(long handle);
    private static native void nativeDestroyRequestCancelRequestCallback(long handle, long callbackHandle);
    private static native long nativeSetCancelRequestCallback(long handle, Object callbackTarget);
    private static native Object nativeGetRequestContext(long handle);
    private static native long nativeGetAttachments(long handle);
    private static native long nativeGetBody(long handle);
    private static native byte[] nativeGetContentType(long handle);
    private static native long nativeGetHeaders(long handle);
    private static native int nativeGetHttpOperation(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetParameters(long handle);
    private static native byte[] nativeGetUri(long handle);
    private static native void nativeHandleResponse(long handle, byte[] data, String eTag, Object contentType, int statusCode, Throwable error);

    static {
        // Runs before the first native call of this class.
        ArcGISEnvironment.initialize();
    }

    public CoreRequest() {
        // Makes no native object: mHandle stays 0 until createCoreRequestFromHandle installs one.
    }

    /**
     * Adopts the given handle, which the returned wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreRequest createCoreRequestFromHandle(long handle) {
        CoreRequest result = null;
        if (handle != 0) {
            result = new CoreRequest();
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            // The wrapper now owns this handle: its dispose, close or finalizer destroys it, so
            // nothing else should destroy it too.
            result.mHandle = handle;
        }
        return result;
    }

    /**
     * Picks the wrapper class from the native object type. Types without a class of their own get
     * this class. Handle 0 gives null.
     */
    public static CoreRequest createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type code comes from the native object itself, so the wrapper class follows what
        // native code created, not what the caller expects.
        switch (CoreRequestType.fromValue(nativeGetObjectType(handle))) {
            case FILEREQUEST:
                return CoreFileRequest.createCoreFileRequestFromHandle(handle);
            case TILEREQUEST:
                return CoreTileRequest.createCoreTileRequestFromHandle(handle);
            default:
                return createCoreRequestFromHandle(handle);
        }
    }

    public String getUri() {
        byte[] bytes = nativeGetUri(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * This getter and the ones below query native code on every call; nothing is cached on the
     * Java side.
     */
    public CoreDictionary getParameters() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameters(getHandle()));
    }

    public CoreDictionary getHeaders() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetHeaders(getHandle()));
    }

    public CoreHTTPOperation getHttpOperation() {
        // The native integer code is mapped to the enum by CoreHTTPOperation.fromValue.
        return CoreHTTPOperation.fromValue(nativeGetHttpOperation(getHandle()));
    }

    public String getContentType() {
        byte[] bytes = nativeGetContentType(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public CoreByteArray getBody() {
        return CoreByteArray.createCoreByteArrayFromHandle(nativeGetBody(getHandle()));
    }

    public CoreArray getAttachments() {
        return CoreArray.createFromHandle(nativeGetAttachments(getHandle()));
    }

    public CoreRequestType getObjectType() {
        return CoreRequestType.fromValue(nativeGetObjectType(getHandle()));
    }

    public void handleResponse(byte[] data, String eTag, Object contentType, int statusCode, Throwable error) {
        // Data, eTag, content type, status code and error all go to native code in one call,
        // unchanged and with no checks on the Java side.
        nativeHandleResponse(getHandle(), data, eTag, contentType, statusCode, error);
    }

    public void setCancelRequestCallback(CoreCancelRequestCallbackListener listener) {
        // Any earlier registration is removed first, so at most one is live; null only clears it.
        disposeCancelRequestCallback();
        if (listener != null) {
            this.mCancelRequestCallbackListener = new WeakReference<>(listener);
            // The callback target is this wrapper, not the listener, so native code calls
            // onCancelRequest here and reaches the listener only through the weak reference.
            this.mCancelRequestCallbackHandle = nativeSetCancelRequestCallback(this.mHandle, this);
        }
    }

    private void disposeCancelRequestCallback() {
        if (this.mCancelRequestCallbackHandle != 0) {
            // Removing the callback needs the request handle as well as the callback handle, so
            // this must run while mHandle is still valid.
            nativeDestroyRequestCancelRequestCallback(this.mHandle, this.mCancelRequestCallbackHandle);
            this.mCancelRequestCallbackHandle = 0L;
            this.mCancelRequestCallbackListener = null;
        }
    }

    /**
     * Called from native code when the request is cancelled.
     */
    public void onCancelRequest() {
        // The weak reference may never have been set or may already be cleared; in either case no
        // listener is called.
        CoreCancelRequestCallbackListener listener = this.mCancelRequestCallbackListener != null ? this.mCancelRequestCallbackListener.get() : null;
        if (listener != null) {
            listener.cancelRequest();
        }
    }

    private void disposeInner() {
        // compareAndSet lets only the first of close, dispose or finalize release anything.
        if (this.mDisposed.compareAndSet(false, true)) {
            // Runs before nativeDestroy, so the callback is removed while the request it belongs
            // to still exists.
            disposeCancelRequestCallback();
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
            // Only Exception is caught and printed here; super.finalize still runs in the finally
            // block.
            System.err.println("Error - exception thrown in finalizer of CoreRequest.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public Object getRequestContext() {
        // The context object comes straight from native code with no conversion.
        return nativeGetRequestContext(getHandle());
    }
}
