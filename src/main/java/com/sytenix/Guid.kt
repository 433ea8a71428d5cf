package com.sytenix

import com.sytenix.internal.jni.CoreGUID

/**
 * A Guid, or universally unique identifier, is a string representation of a 128-bit integer that
 * uniquely identifies objects, such as document structures and metadata fields.
 */
@JvmInline
public value class Guid constructor(private val guid: String) {
    internal object Factory : GuidFactory()

    /**
     * Each access builds a new CoreGUID from the stored string.
     */
    internal val coreGuid: CoreGUID
        get() = CoreGUID(guid)

    /**
     * Returns the wrapped string as it was given.
     */
    override fun toString(): String = guid
}
