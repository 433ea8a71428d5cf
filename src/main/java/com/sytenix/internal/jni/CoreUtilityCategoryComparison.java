package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over one native utility category comparison object.
 * The handle is released once, by close, dispose or finalize.
 */
public class CoreUtilityCategoryComparison implements Closeable {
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

    private CoreUtilityCategoryComparison() {
        this.mHandle = 0L;
    }

    public CoreUtilityCategoryComparison(CoreUtilityCategory utilityCategory, CoreUtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithUtilityCategoryUtilityCategoryComparisonOperator(utilityCategory != null ? utilityCategory.getHandle() : 0, utilityCategoryComparisonOperator.getValue());
    }

    public CoreUtilityCategoryComparison(String categoryName, CoreUtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
        this.mHandle = 0L;
        this.mHandle = nativeCreateWithCategoryNameUtilityCategoryComparisonOperator(categoryName, utilityCategoryComparisonOperator.getValue());
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityCategoryComparison createCoreUtilityCategoryComparisonFromHandle(long handle) {
        CoreUtilityCategoryComparison result = null;
        if (handle != 0) {
            result = new CoreUtilityCategoryComparison();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityCategoryComparison.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUtilityCategory getCategory() {
        return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetCategory(getHandle()));
    }

    public CoreUtilityCategoryComparisonOperator getComparisonOperator() {
        return CoreUtilityCategoryComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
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
            System.err.println("Error - exception thrown in finalizer of CoreUtilityCategoryComparison.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreateWithCategoryNameUtilityCategoryComparisonOperator(String categoryName, int utilityCategoryComparisonOperator);

    private static native long nativeCreateWithUtilityCategoryUtilityCategoryComparisonOperator(long utilityCategory, int utilityCategoryComparisonOperator);

    public static native void nativeDestroy(long handle);

    private static native long nativeGetCategory(long handle);

    private static native int nativeGetComparisonOperator(long handle);
}
