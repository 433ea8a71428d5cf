package com.sytenix.internal.jni;

/**
 * Java wrapper over one native utility trace conditional expression object.
 * The base class owns the handle and releases it once.
 */
public class CoreUtilityTraceConditionalExpression extends CoreUtilityTraceCondition {

    protected CoreUtilityTraceConditionalExpression() {
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreUtilityTraceConditionalExpression createCoreUtilityTraceConditionalExpressionFromHandle(long handle) {
        CoreUtilityTraceConditionalExpression result = null;
        if (handle != 0) {
            result = new CoreUtilityTraceConditionalExpression();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreUtilityTraceCondition.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }
}
