/*
 * Holds the criteria for a symbol style search in a native object, which
 * CoreSymbolStyle.searchSymbolsAsync takes by handle. Five criteria (categories, keys, names,
 * symbol classes, tags) are read as CoreVector wrappers, and each has a strictly-match flag with a
 * getter and setter. Java keeps only the handle and a dispose guard, and every read or write goes
 * to native code. Disposal runs once and zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native symbol style search parameters object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreSymbolStyleSearchParameters implements Closeable {
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Set to 0 after disposal, after which getters and setters pass 0 to native code.
     */
    protected long mHandle;

    static {
        // Runs before any constructor or static method of this class, so the environment is set
        // up before the first native call.
        ArcGISEnvironment.initialize();
    }

    public CoreSymbolStyleSearchParameters() {
        this.mHandle = 0L;
        // Every call makes a fresh native object, including the call inside
        // createCoreSymbolStyleSearchParametersFromHandle.
        this.mHandle = nativeCreate();
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSymbolStyleSearchParameters createCoreSymbolStyleSearchParametersFromHandle(long handle) {
        CoreSymbolStyleSearchParameters result = null;
        if (handle != 0) {
            // This constructor runs nativeCreate, so when that returns a nonzero handle the branch
            // below destroys it; each adoption therefore costs one extra native create and
            // destroy.
            result = new CoreSymbolStyleSearchParameters();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreSymbolStyleSearchParameters.nativeDestroy(result.mHandle);
            }
            // The wrapper now owns the adopted handle and destroys it in disposeInner.
            result.mHandle = handle;
        }
        return result;
    }

    public CoreVector getCategories() {
        // The five criteria vectors are only read here, each through CoreVector's factory; this
        // class has no setter that replaces a vector.
        return CoreVector.createCoreVectorFromHandle(nativeGetCategories(getHandle()));
    }

    public boolean getCategoriesStrictlyMatch() {
        // Each of the five strictly-match flags has a native getter and setter pair, with no other
        // logic on the Java side.
        return nativeGetCategoriesStrictlyMatch(getHandle());
    }

    public void setCategoriesStrictlyMatch(boolean value) {
        nativeSetCategoriesStrictlyMatch(getHandle(), value);
    }

    public CoreVector getKeys() {
        return CoreVector.createCoreVectorFromHandle(nativeGetKeys(getHandle()));
    }

    public boolean getKeysStrictlyMatch() {
        return nativeGetKeysStrictlyMatch(getHandle());
    }

    public void setKeysStrictlyMatch(boolean value) {
        nativeSetKeysStrictlyMatch(getHandle(), value);
    }

    public CoreVector getNames() {
        return CoreVector.createCoreVectorFromHandle(nativeGetNames(getHandle()));
    }

    public boolean getNamesStrictlyMatch() {
        return nativeGetNamesStrictlyMatch(getHandle());
    }

    public void setNamesStrictlyMatch(boolean value) {
        nativeSetNamesStrictlyMatch(getHandle(), value);
    }

    public CoreVector getSymbolClasses() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSymbolClasses(getHandle()));
    }

    public boolean getSymbolClassesStrictlyMatch() {
        return nativeGetSymbolClassesStrictlyMatch(getHandle());
    }

    public void setSymbolClassesStrictlyMatch(boolean value) {
        nativeSetSymbolClassesStrictlyMatch(getHandle(), value);
    }

    public CoreVector getTags() {
        return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
    }

    public boolean getTagsStrictlyMatch() {
        return nativeGetTagsStrictlyMatch(getHandle());
    }

    public void setTagsStrictlyMatch(boolean value) {
        nativeSetTagsStrictlyMatch(getHandle(), value);
    }

    public boolean getIsEmpty() {
        // The emptiness test is computed by native code, since the Java side keeps no copy of the
        // criteria.
        return nativeGetIsEmpty(getHandle());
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
            // Zeroing after destroy makes later accessors pass 0 rather than the released handle.
            this.mHandle = 0L;
        }
    }

    @Override
    public void close() {
        // Forwarding to dispose lets this object be used in try-with-resources.
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // An exception thrown while releasing is printed and swallowed, and super.finalize
            // still runs in the finally block.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSymbolStyleSearchParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate();

    /**
     * Public so code holding only a raw handle can release it; disposeInner and the handle factory
     * call it too.
     */
    public static native void nativeDestroy(long handle);

    private static native long nativeGetCategories(long handle);

    private static native boolean nativeGetCategoriesStrictlyMatch(long handle);

    private static native boolean nativeGetIsEmpty(long handle);

    private static native long nativeGetKeys(long handle);

    private static native boolean nativeGetKeysStrictlyMatch(long handle);

    private static native long nativeGetNames(long handle);

    private static native boolean nativeGetNamesStrictlyMatch(long handle);

    private static native long nativeGetSymbolClasses(long handle);

    private static native boolean nativeGetSymbolClassesStrictlyMatch(long handle);

    private static native long nativeGetTags(long handle);

    private static native boolean nativeGetTagsStrictlyMatch(long handle);

    private static native void nativeSetCategoriesStrictlyMatch(long handle, boolean value);

    private static native void nativeSetKeysStrictlyMatch(long handle, boolean value);

    private static native void nativeSetNamesStrictlyMatch(long handle, boolean value);

    private static native void nativeSetSymbolClassesStrictlyMatch(long handle, boolean value);

    private static native void nativeSetTagsStrictlyMatch(long handle, boolean value);
}
