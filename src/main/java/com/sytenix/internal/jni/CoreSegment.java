package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native segment object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSegment implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    protected CoreSegment() {
        this.mHandle = 0L;
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSegment createCoreSegmentFromHandle(long handle) {
        CoreSegment result = null;
        if (handle != 0) {
            result = new CoreSegment();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSegment.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CorePoint getStartPoint() {
        return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
    }

    public CorePoint getEndPoint() {
        return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
    }

    public boolean getIsClosed() {
        return nativeGetIsClosed(getHandle());
    }

    public boolean getIsCurve() {
        return nativeGetIsCurve(getHandle());
    }

    public CoreSegmentType getObjectType() {
        return CoreSegmentType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreSpatialReference getSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
    }

    public long getHash() {
        return nativeGetHash(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreSegment.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public static native void nativeDestroy(long handle);

    private static native long nativeGetEndPoint(long handle);

    private static native long nativeGetHash(long handle);

    private static native boolean nativeGetIsClosed(long handle);

    private static native boolean nativeGetIsCurve(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native long nativeGetSpatialReference(long handle);

    private static native long nativeGetStartPoint(long handle);
}
