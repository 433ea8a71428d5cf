package com.sytenix.internal.jni;

/**
 * Java wrapper over one native utility trace and condition object.
 * The base class owns the handle and releases it once.
 */
public class CoreUtilityTraceAndCondition extends CoreUtilityTraceConditionalExpression {

    private CoreUtilityTraceAndCondition() {
    }

    public CoreUtilityTraceAndCondition(CoreUtilityTraceConditionalExpression leftExpression, CoreUtilityTraceConditionalExpression rightExpression) {
        this.mHandle = nativeCreate(leftExpression != null ? leftExpression.getHandle() : 0, rightExpression != null ? rightExpression.getHandle() : 0);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityTraceAndCondition createCoreUtilityTraceAndConditionFromHandle(long handle) {
        CoreUtilityTraceAndCondition result = null;
        if (handle != 0) {
            result = new CoreUtilityTraceAndCondition();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceConditionalExpression.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    public CoreUtilityTraceConditionalExpression getLeftExpression() {
        return CoreUtilityTraceConditionalExpression.createCoreUtilityTraceConditionalExpressionFromHandle(nativeGetLeftExpression(getHandle()));
    }

    public CoreUtilityTraceConditionalExpression getRightExpression() {
        return CoreUtilityTraceConditionalExpression.createCoreUtilityTraceConditionalExpressionFromHandle(nativeGetRightExpression(getHandle()));
    }

    private static native long nativeCreate(long leftExpression, long rightExpression);

    private static native long nativeGetLeftExpression(long handle);

    private static native long nativeGetRightExpression(long handle);
}
