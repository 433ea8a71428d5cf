/*
 * Receives number conversion requests through the core listener interface and forwards each one,
 * with all five arguments unchanged, to the static PlatformHelpersProvider.convertNumber helper.
 */
package com.sytenix;

import com.sytenix.internal.jni.CoreConvertNumberCallbackListener;
import com.sytenix.internal.jni.CoreElementReference;

public final class ConvertNumberCallback implements CoreConvertNumberCallbackListener
{
    @Override
    public final void convertNumber(
            double number,
            int precision,
            boolean groupingSeparatorEnabled,
            boolean fallback,
            CoreElementReference completionNotification) {
        // The method is void, so nothing flows back to the caller from here.
        PlatformHelpersProvider.convertNumber(
            number,
            precision,
            groupingSeparatorEnabled,
            fallback,
            completionNotification);
    }
}
