package com.sytenix.internal.jni;

/**
 * Receives convert date time notifications from native code.
 */
public interface CoreConvertDateTimeCallbackListener {
    void convertDateTime(CoreDateTime dateTime, CoreDateTimeFormat dateTimeFormat, CoreElement element);
}
