package com.sytenix.internal.jni;

/**
 * Java wrapper over one native webmap label expression object.
 * The base class owns the handle and releases it once.
 */
public class CoreWebmapLabelExpression extends CoreLabelExpression {

    private CoreWebmapLabelExpression() {
    }

    public CoreWebmapLabelExpression(String webmapExpression) {
        this.mHandle = nativeCreate(webmapExpression);
    }

    /**
     * Adopts the given handle, and the returned wrapper destroys it on dispose. Handle 0 gives
     * null.
     */
    public static CoreWebmapLabelExpression createCoreWebmapLabelExpressionFromHandle(long handle) {
        CoreWebmapLabelExpression result = null;
        if (handle != 0) {
            result = new CoreWebmapLabelExpression();
            // drop the native object made by the default constructor before adopting the handle
            if (result.mHandle != 0) {
                CoreLabelExpression.nativeDestroy(result.mHandle);
            }
            result.mHandle = handle;
        }
        return result;
    }

    private static native long nativeCreate(String webmapExpression);
}
