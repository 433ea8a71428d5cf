package com.sytenix.internal

import com.sytenix.License
import com.sytenix.LicenseLevel
import com.sytenix.exceptions.ArcGISException
import com.sytenix.internal.jni.CoreErrorType
import java.util.concurrent.CancellationException

/** Returns true if the current license level allows editing of portal content. */
internal val License.allowsEditingPortalContent: Boolean
    get() = level != LicenseLevel.Lite

/**
 * Executes the specified suspending [block] if the current license allows editing of
 * portal content, and returns the result as a [Result] object.
 *
 * @see allowsEditingPortalContent
 */
internal suspend fun <T> License.runIfEditingAllowed(
    block: suspend () -> T
): Result<T> =
    if (allowsEditingPortalContent) runCatching { block() }.also { result ->
        // Cancellation is rethrown instead of being returned as a failure.
        val exception = result.exceptionOrNull()
        // runCatching also catches CancellationException, so without this a cancelled coroutine
        // would look like an ordinary failed Result and the caller would carry on instead of
        // stopping.
        if (exception is CancellationException) throw exception
    }
    else Result.failure(
        ArcGISException.create(
            errorCode = CoreErrorType.LICENSINGUNLICENSEDFEATURE.value,
            errorMessage = "Attempt to use functionality that is not supported with the current " +
                    "license level. Editing portal content is not allowed with license level " +
                    "$level",
            additionalMessage = null,
            cause = null
        )
    )
