package com.sytenix.internal.io

import kotlinx.serialization.SerializationException

/**
 * A decoder for sealed classes objects that should be represented by a single string value in JSON.
 *
 * @param T the type of the sealed objects
 */
public abstract class SealedClassStringDecoder<T : StringEncodable> {

    /**
     * Performs the decoding operation of the string [encoding] to the corresponding sealed object.
     *
     * @param encoding the encoding of the sealed object
     * @return the corresponding sealed object
     *
     * @throws SerializationException if the implementation fails to decode [encoding]
     */
    open fun decode(encoding: String) : T {
        // Lookup is an exact, case-sensitive key match; any string without an entry fails with
        // SerializationException, so this never returns null.
        return decoder[encoding] ?: throw SerializationException("Unknown string encountered: $encoding")
    }

    // Maps each encoding to its sealed object
    abstract val decoder: Map<String, T>

}
