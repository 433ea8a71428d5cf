package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResult

/**
 * The implementation of EditResult.
 */
internal class EditResultImpl(
    coreEditResult: CoreEditResult
) : EditResult(coreEditResult)
