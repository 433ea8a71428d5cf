package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java proxy over a native geotrigger object reached through mHandle.
 * close, dispose and finalize all go through disposeInner, so the native object is released once.
 */
public class CoreGeotrigger implements Closeable, CoreInstanceId {

    static {
        // runs before the first native call of this class
        ArcGISEnvironment.initialize();
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;
    private volatile Long mInstanceId;

    public static native void nativeDestroy(long handle);
    private static native long nativeGetFeed(long handle);
    private static native byte[] nativeGetGeotriggerId(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native long nativeGetMessageExpression(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetRequestedActions(long handle);
    private static native void nativeSetMessageExpression(long handle, long value);
    private static native void nativeSetName(long handle, String value);

    /**
     * Creates no native object, mHandle stays 0 until a handle is adopted.
     */
    protected CoreGeotrigger() {
    }

    /**
     * Adopts the given handle; handle 0 gives null.
     */
    public static CoreGeotrigger createCoreGeotriggerFromHandle(long handle) {
        CoreGeotrigger proxy = null;
        if (handle != 0) {
            proxy = new CoreGeotrigger();
            // destroy the native object made by the no-argument constructor, if any
            if (proxy.mHandle != 0) {
                CoreGeotrigger.nativeDestroy(proxy.mHandle);
            }
            proxy.mHandle = handle;
        }
        return proxy;
    }

    /**
     * Wraps the handle in the subclass that its object type names; handle 0 gives null.
     */
    public static CoreGeotrigger createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        switch (CoreGeotriggerType.fromValue(nativeGetObjectType(handle))) {
            case FENCEGEOTRIGGER:
                return CoreFenceGeotrigger.createCoreFenceGeotriggerFromHandle(handle);
            default:
                return createCoreGeotriggerFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    @Override
    public Long getInstanceId() {
        // cached after the first native call
        if (mInstanceId == null) {
            mInstanceId = Long.valueOf(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public CoreGeotriggerType getObjectType() {
        return CoreGeotriggerType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreGeotriggerFeed getFeed() {
        return CoreGeotriggerFeed.createCoreGeotriggerFeedFromHandle(nativeGetFeed(getHandle()));
    }

    public String getGeotriggerId() {
        byte[] bytes = nativeGetGeotriggerId(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public CoreArcadeExpression getMessageExpression() {
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetMessageExpression(getHandle()));
    }

    public void setMessageExpression(CoreArcadeExpression value) {
        nativeSetMessageExpression(getHandle(), value != null ? value.getHandle() : 0);
    }

    public String getName() {
        byte[] bytes = nativeGetName(getHandle());
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    public void setName(String value) {
        nativeSetName(getHandle(), value);
    }

    public CoreVector getRequestedActions() {
        return CoreVector.createCoreVectorFromHandle(nativeGetRequestedActions(getHandle()));
    }

    @Override
    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Runs once: compareAndSet lets only the first of close, dispose or finalize through.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            mHandle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGeotrigger.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
