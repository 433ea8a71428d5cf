package com.sytenix.internal.jni;

/**
 * Receives convert number notifications from native code.
 */
public interface CoreConvertNumberCallbackListener {
    void convertNumber(double number, int precision, boolean usedAsDecimalPlaces, boolean useThousandsSeparator, CoreElementReference reference);
}
