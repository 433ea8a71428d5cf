package com.sytenix.internal.jni;

/**
 * Receives convert number notifications from native code.
 */
public interface CoreConvertNumberCallbackListener {
    void convertNumber(double value, int value, boolean value2, boolean value3, CoreElement element);
}
