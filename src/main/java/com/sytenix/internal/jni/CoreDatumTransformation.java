/*
 * Represents a native datum transformation and reads its input and output spatial references,
 * inverse, name, hash and a flag about projection engine files. createFromHandle asks native code
 * for the object type and hands the handle to the geographic or horizontal-vertical wrapper,
 * falling back to this base class for any other type. getInverse uses it, so the inverse gets the
 * wrapper type matching its native type. The constructor is protected so those subclasses can
 * extend this class. Release goes through disposeInner once, guarded by an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native datum transformation handle; 0 means none. close, dispose and
 * finalize release it once.
 */
public class CoreDatumTransformation implements Closeable {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native long nativeGetHash(long handle);
    private static native long nativeGetInputSpatialReference(long handle);
    private static native long nativeGetInverse(long handle);
    private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetOutputSpatialReference(long handle);

    static {
        ArcGISEnvironment.initialize();
    }

    protected CoreDatumTransformation() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDatumTransformation createCoreDatumTransformationFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // This factory always builds the base class, even when the native type is a subclass type;
        // use createFromHandle when the concrete wrapper matters.
        CoreDatumTransformation wrapper = new CoreDatumTransformation();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreDatumTransformation createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read from the raw handle itself before any wrapper exists, so choosing the
        // subclass costs one extra native call per adoption.
        CoreDatumTransformationType type = CoreDatumTransformationType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case GEOGRAPHICTRANSFORMATION:
                return CoreGeographicTransformation.createCoreGeographicTransformationFromHandle(handle);
            case HORIZONTALVERTICALTRANSFORMATION:
                return CoreHorizontalVerticalTransformation.createCoreHorizontalVerticalTransformationFromHandle(handle);
            // Any type other than the two listed, including the base type, is wrapped as a plain
            // CoreDatumTransformation.
            default:
                return createCoreDatumTransformationFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDatumTransformationType getObjectType() {
        return CoreDatumTransformationType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreSpatialReference getInputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetInputSpatialReference(getHandle()));
    }

    public CoreDatumTransformation getInverse() {
        // Routed through createFromHandle, so the inverse comes back as whatever wrapper class its
        // own native type maps to, not necessarily the class of this object.
        return CoreDatumTransformation.createFromHandle(nativeGetInverse(getHandle()));
    }

    public CoreSpatialReference getOutputSpatialReference() {
        return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
    }

    public String getName() {
        // The name bytes are decoded as UTF-8; a null array gives null.
        byte[] bytes = nativeGetName(getHandle());
        if (bytes != null) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        return null;
    }

    public long getHash() {
        // The hash and the missing-files flag are returned straight from native code with no
        // caching.
        return nativeGetHash(getHandle());
    }

    public boolean getIsMissingProjectionEngineFiles() {
        return nativeGetIsMissingProjectionEngineFiles(getHandle());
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
            System.err.println("Error - exception thrown in finalizer of CoreDatumTransformation.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
