package com.sytenix.internal.io

/**
 * A decoder for sealed classes objects that includes a subclass of [UnknownStringEncodable] for
 * values not yet available.
 *
 * @param T the type of the sealed objects
 */
public abstract class SealedClassStringDecoderWithUnknownEncoding<T : UnknownStringEncodable> :
    SealedClassStringDecoder<T>() {

    /**
     * Performs the decoding operation of the string [encoding] to the corresponding sealed object.
     *
     * For any values not yet available locally in this SDK, the override [unknownCase] method will
     * handle the new decoded encoding values.
     *
     * @param encoding the encoding of the sealed object
     * @return the corresponding sealed object
     */
    override fun decode(encoding: String) : T {
        // Strings in decoder resolve to their mapped objects; every other string goes to
        // unknownCase instead of throwing, so unrecognised values still decode unless unknownCase
        // throws.
        return decoder[encoding] ?: unknownCase(encoding)
    }

    /**
     * Constructs a sealed class object of type [T] from [unknownEncoding]. The resulting class
     * has type [UnknownStringEncodable] so that it can can be handled specially in this ArcGIS SDK.
     *
     * @param unknownEncoding the encoding of the unknown sealed object
     * @return the corresponding unknown sealed object
     */
    abstract fun unknownCase(unknownEncoding: String) : T
}
