/*
 * Receives date-time conversion requests through the core listener interface and forwards each
 * one, unchanged, to the static PlatformHelpersProvider.convertDateTime helper.
 */
package com.sytenix;

import com.sytenix.internal.jni.CoreConvertDateTimeCallbackListener;
import com.sytenix.internal.jni.CoreDateTime;
import com.sytenix.internal.jni.CoreDateTimeFormat;
import com.sytenix.internal.jni.CoreElementReference;

public final class ConvertDateTimeCallback implements CoreConvertDateTimeCallbackListener
{
    @Override
    public final void convertDateTime(
            CoreDateTime date,
            CoreDateTimeFormat style,
            CoreElementReference completionNotification) {
        // No work happens here: the date, the format and the completion reference pass straight
        // through.
        PlatformHelpersProvider.convertDateTime(
            date,
            style,
            completionNotification);
    }
}
