package com.sytenix.internal

import com.sytenix.internal.jni.CoreError

/**
 *   Factory object for creating [Throwable] from [CoreError].
 */
internal object ErrorFactory {
    /**
     * Creates a platform-dependent [Throwable] object from an [CoreError] handle.
     *
     * @param coreErrorHandle The Long to wrap and convert to a [Throwable].
     */
    @JvmStatic
    fun createThrowableFromCoreError(coreErrorHandle: Long): Throwable {
        // The handle is wrapped as a CoreError and mapped by the same rules as convertToPublic.
        return CoreError.createCoreErrorFromHandle(coreErrorHandle).convertToPublic()
    }

}
