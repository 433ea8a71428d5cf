/*
 * Concrete ArcGISException that the companion's create methods return; its secondary constructor
 * copies a CoreError's code and both messages and sets no cause.
 */
package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An ArcGIS Exception object.
 */
public class ArcGISExceptionImpl(
    errorCode: Int,
    errorMessage: String?,
    additionalMessage: String?,
    cause: Throwable?
) : ArcGISException(errorCode, errorMessage, additionalMessage, cause) {

    public constructor(coreError: CoreError) : this(
        coreError.code,
        coreError.message,
        coreError.additionalMessage,
        null
    )
}
