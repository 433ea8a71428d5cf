/*
 * Supplies number and date-time formatting to the core. The first access to the object runs its
 * init block, which registers both callback listeners with corePlatformHelpersProvider.
 * convertNumber formats through NumberUtil.formatNumber, and convertDateTime formats through
 * formatInstant. Each wraps the text as a CoreElement and assigns it to the passed reference, then
 * disposes the reference in finally whether formatting succeeds or throws.
 */
package com.sytenix

import com.sytenix.internal.coreextensions.formatInstant
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreDateTimeFormat
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementReference
import com.sytenix.internal.jni.CorePlatformHelpersProvider

internal object PlatformHelpersProvider {

    val corePlatformHelpersProvider = CorePlatformHelpersProvider()
    private val coreConvertNumberCallbackListener = ConvertNumberCallback()
    private val coreConvertDateCallbackListener = ConvertDateTimeCallback()

    /** Called through [ConvertNumberCallback]: formats the number into the reference. */
    @JvmStatic
    fun convertNumber(
        number: Double,
        precision: Int,
        usedAsDecimalPlaces: Boolean,
        useThousandsSeparator: Boolean,
        reference: CoreElementReference?
    ) {
        // Declared outside try so that finally can dispose it. It stays null if formatting throws,
        // and the exception still propagates after cleanup.
        var coreElement: CoreElement? = null
        try {
            coreElement = CoreElement.fromString(
                NumberUtil.formatNumber(
                    number,
                    precision,
                    usedAsDecimalPlaces,
                    useThousandsSeparator
                )
            )
            reference?.value = coreElement
        } finally {
            coreElement?.dispose()
            reference?.dispose()
        }
    }

    /** Called through [ConvertDateTimeCallback]: formats the time into the reference. */
    @JvmStatic
    fun convertDateTime(time: CoreDateTime?, format: CoreDateTimeFormat, reference: CoreElementReference?) {
        try {
            // A null time or reference skips formatting, but finally still disposes whichever of
            // the two is non-null.
            if (time != null && reference != null) {
                reference.value = CoreElement.fromString(
                    format.formatInstant(time.instant)
                )
            }
        } finally {
            time?.dispose()
            reference?.dispose()
        }
    }

    /**
     * Runs after the listener properties above have been initialized, so both listeners exist when
     * they are registered.
     */
    init {
        corePlatformHelpersProvider.setConvertNumberCallback(coreConvertNumberCallbackListener)
        corePlatformHelpersProvider.setConvertDateTimeCallback(coreConvertDateCallbackListener)
    }
}
