/*
 * Wraps a native array of elements, exposing its size, positional access and a Java Iterator built
 * on those two calls. createFromHandle inspects the native type tag so that observable arrays get
 * the CoreArrayObservable subclass. createBuilder returns a separate builder object for assembling
 * a new array. Release runs once through disposeInner, which subclasses reach through dispose.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper that owns one native array handle; 0 means none. close, dispose and finalize
 * release it once.
 */
public class CoreArray implements Closeable, Iterable<CoreElement> {
    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeAt(long handle, int currentPos);
    private static native long nativeCreateBuilder(int coreElementType);
    public static native void nativeDestroy(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetSize(long handle);

    static {
        // Runs at class initialization, before any native method of this class, including the
        // static createBuilder.
        ArcGISEnvironment.initialize();
    }

    /**
     * Protected, unlike the other constructors here, so that CoreArrayObservable can extend this
     * class.
     */
    protected CoreArray() {
        mHandle = 0L;
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArray createCoreArrayFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArray wrapper = new CoreArray();
        if (wrapper.mHandle != 0) {
            nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    /**
     * Adopts the given handle in the wrapper class that matches its native type. Handle 0 gives null.
     */
    public static CoreArray createFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        // The type is read before wrapping. For example, a tag that maps to ARRAYOBSERVABLE yields
        // a CoreArrayObservable that can register element callbacks, and any other tag gives a
        // plain CoreArray.
        CoreArrayType type = CoreArrayType.fromValue(nativeGetObjectType(handle));
        switch (type) {
            case ARRAYOBSERVABLE:
                return CoreArrayObservable.createCoreArrayObservableFromHandle(handle);
            default:
                return createCoreArrayFromHandle(handle);
        }
    }

    public long getHandle() {
        return mHandle;
    }

    public static CoreArrayBuilder createBuilder(CoreElementType coreElementType) {
        return CoreArrayBuilder.createCoreArrayBuilderFromHandle(nativeCreateBuilder(coreElementType.getValue()));
    }

    public long getSize() {
        // Read from native on every call, so it reflects the array at that moment.
        return nativeGetSize(getHandle());
    }

    public CoreElement at(int currentPos) {
        // currentPos is an int while the size is a long, so positions past the int range cannot be
        // reached through this method.
        return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), currentPos));
    }

    /**
     * Walks the elements in index order through at and getSize; each element is a new wrapper that
     * the caller disposes.
     */
    @Override
    public Iterator<CoreElement> iterator() {
        return new Iterator<CoreElement>() {
            private int mIndex;

            @Override
            public boolean hasNext() {
                // getSize is read again on every check, so a size change during iteration moves
                // where it stops. With size 3, next returns at(0), at(1) and at(2); then hasNext
                // is false and another next throws NoSuchElementException.
                return mIndex < getSize();
            }

            @Override
            public CoreElement next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // The element is fetched at the current index, which is then advanced.
                return at(mIndex++);
            }
        };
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
        // close calls the overridable dispose, so a subclass's extra cleanup also runs on close.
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
            System.err.println("Error - exception thrown in finalizer of CoreArray.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
