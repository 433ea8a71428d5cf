package com.sytenix.internal.jni;

/**
 * Java wrapper over one native arcade label expression, reached through the handle of
 * CoreLabelExpression.
 */
public class CoreArcadeLabelExpression extends CoreLabelExpression {

    private static native long nativeClone(long handle);
    private static native long nativeCreate(String arcadeString);
    private static native long nativeCreateWithArcadeExpression(long arcadeExpression);

    private CoreArcadeLabelExpression() {
    }

    public CoreArcadeLabelExpression(CoreArcadeExpression arcadeExpression) {
        mHandle = nativeCreateWithArcadeExpression(arcadeExpression != null ? arcadeExpression.getHandle() : 0L);
    }

    public CoreArcadeLabelExpression(String arcadeString) {
        mHandle = nativeCreate(arcadeString);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreArcadeLabelExpression createCoreArcadeLabelExpressionFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreArcadeLabelExpression wrapper = new CoreArcadeLabelExpression();
        if (wrapper.mHandle != 0) {
            CoreLabelExpression.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CoreArcadeLabelExpression clone() {
        return CoreArcadeLabelExpression.createCoreArcadeLabelExpressionFromHandle(nativeClone(getHandle()));
    }
}
