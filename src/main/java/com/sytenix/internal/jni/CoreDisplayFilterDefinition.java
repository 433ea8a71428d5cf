/*
 * Wraps a native display filter definition handle in a Java object that releases it at most once.
 * Factory methods adopt a handle produced elsewhere. createFromHandle asks native code for the
 * object's type and hands the handle to the manual or scale subclass factory, or to this base
 * class for any other type. getObjectType runs the same type query on the handle already held.
 * close and dispose both reach disposeInner, and finalize does too when an unclosed object is
 * collected.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native display filter definition handle; 0 means none. close, dispose
 * and finalize release it once.
 */
public class CoreDisplayFilterDefinition implements Closeable {
    /**
     * Native handle owned by this wrapper. Subclass factories write it directly, and disposeInner
     * resets it to 0, so getHandle returns 0 after disposal.
     */
    protected long mHandle;
    /**
     * Guards disposeInner so the native destroy runs at most once, even if close, dispose and
     * finalize are called on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static native void nativeDestroy(long handle);
    private static native int nativeGetObjectType(long handle);

    static {
        // Runs when the class is first initialized, so it happens before any of the native methods
        // below can be called through this class.
        ArcGISEnvironment.initialize();
    }

    protected CoreDisplayFilterDefinition() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreDisplayFilterDefinition createCoreDisplayFilterDefinitionFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreDisplayFilterDefinition wrapper = new CoreDisplayFilterDefinition();
        // The protected constructor leaves mHandle at 0, so this branch does not run here. It
        // would release a handle set by a constructor before the adopted handle overwrites it.
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreDisplayFilterDefinition createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read from the raw handle before any wrapper exists, so the matching subclass
        // factory becomes the owner instead of this class.
        CoreDisplayFilterDefinitionType type = CoreDisplayFilterDefinitionType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case MANUALDISPLAYFILTERDEFINITION:
                return CoreManualDisplayFilterDefinition.createCoreManualDisplayFilterDefinitionFromHandle(handle);
            case SCALEDISPLAYFILTERDEFINITION:
                return CoreScaleDisplayFilterDefinition.createCoreScaleDisplayFilterDefinitionFromHandle(handle);
            default:
                return createCoreDisplayFilterDefinitionFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreDisplayFilterDefinitionType getObjectType() {
        return CoreDisplayFilterDefinitionType.fromValue(nativeGetObjectType(getHandle()));
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through; a second dispose, or finalize after
        // close, does nothing.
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
        // Exceptions from disposeInner are printed rather than rethrown, and the finally block
        // still calls super.finalize.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreDisplayFilterDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
