package com.sytenix.internal.jni;

/**
 * Receives convert date time notifications from native code.
 */
public interface CoreConvertDateTimeCallbackListener {
    void convertDateTime(CoreDateTime time, CoreDateTimeFormat format, CoreElementReference reference);
}
