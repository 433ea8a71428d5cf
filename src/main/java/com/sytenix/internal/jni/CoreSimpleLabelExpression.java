package com.sytenix.internal.jni;

/**
 * Java wrapper over one native simple label expression object.
 * The base class owns the handle and releases it once.
 */
public class CoreSimpleLabelExpression extends CoreLabelExpression {

    private CoreSimpleLabelExpression() {
    }

    public CoreSimpleLabelExpression(String simpleExpression) {
        this.mHandle = nativeCreate(simpleExpression);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreSimpleLabelExpression createCoreSimpleLabelExpressionFromHandle(long handle) {
        CoreSimpleLabelExpression result = null;
        if (handle != 0) {
            result = new CoreSimpleLabelExpression();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreLabelExpression.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    private static native long nativeCreate(String simpleExpression);
}
