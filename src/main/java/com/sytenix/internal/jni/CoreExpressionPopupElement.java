/*
 * Wraps a native popup element that holds a popup expression, keeping its handle in the mHandle
 * inherited from CorePopupElement. The expression is given at construction or through
 * setPopupExpression, and each read wraps the returned handle through the CorePopupExpression
 * factory.
 */
package com.sytenix.internal.jni;

/**
 * Java wrapper over one native expression popup element, reached through the handle of
 * CorePopupElement.
 */
public class CoreExpressionPopupElement extends CorePopupElement {

    private static native long nativeCreate(long popupExpression);
    private static native long nativeGetPopupExpression(long handle);
    private static native void nativeSetPopupExpression(long handle, long popupExpression);

    private CoreExpressionPopupElement() {
    }

    public CoreExpressionPopupElement(CorePopupExpression popupExpression) {
        // A null expression is passed to native code as handle 0.
        mHandle = nativeCreate(popupExpression != null ? popupExpression.getHandle() : 0L);
    }

    /**
     * Adopts the given handle, which the wrapper destroys on dispose. Handle 0 gives null.
     */
    public static CoreExpressionPopupElement createCoreExpressionPopupElementFromHandle(long handle) {
        if (handle == 0) {
            return null;
        }
        CoreExpressionPopupElement wrapper = new CoreExpressionPopupElement();
        if (wrapper.mHandle != 0) {
            // Uses the superclass's nativeDestroy, since this class declares none of its own.
            CorePopupElement.nativeDestroy(wrapper.mHandle);
        }
        wrapper.mHandle = handle;
        return wrapper;
    }

    public CorePopupExpression getPopupExpression() {
        return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetPopupExpression(getHandle()));
    }

    public void setPopupExpression(CorePopupExpression popupExpression) {
        // A null expression is sent to native code as handle 0.
        nativeSetPopupExpression(getHandle(), popupExpression != null ? popupExpression.getHandle() : 0L);
    }
}
