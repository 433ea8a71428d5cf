package com.sytenix.internal.jni;

/**
 * Java wrapper over one native utility category comparison object.
 * The base class owns the handle and releases it once.
 */
public class CoreUtilityCategoryComparison extends CoreUtilityTraceConditionalExpression {

    private CoreUtilityCategoryComparison() {
    }

    public CoreUtilityCategoryComparison(CoreUtilityCategory utilityCategory, CoreUtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
        this.mHandle = nativeCreateWithUtilityCategoryUtilityCategoryComparisonOperator(utilityCategory != null ? utilityCategory.getHandle() : 0, utilityCategoryComparisonOperator.getValue());
    }

    public CoreUtilityCategoryComparison(String categoryName, CoreUtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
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
                CoreUtilityTraceConditionalExpression.nativeDestroy(result.mHandle);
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

    private static native long nativeCreateWithCategoryNameUtilityCategoryComparisonOperator(String categoryName, int utilityCategoryComparisonOperator);

    private static native long nativeCreateWithUtilityCategoryUtilityCategoryComparisonOperator(long utilityCategory, int utilityCategoryComparisonOperator);

    private static native long nativeGetCategory(long handle);

    private static native int nativeGetComparisonOperator(long handle);
}
