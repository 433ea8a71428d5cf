package com.sytenix.mapping

import com.sytenix.internal.jni.CoreRequestAttachment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An attachment of an HTTP request.
 */
public class RequestAttachment internal constructor(
    internal val coreRequestAttachment: CoreRequestAttachment
) {
    /**
     * Unlike data, these properties are not cached, so each read calls into the core object again.
     */
    internal val contentType: String
        get() = coreRequestAttachment.getContentType()

    public val encodedData: String
        get() = coreRequestAttachment.getEncodedData()

    // Cached copy of the content data, fetched on first non-null read.
    private var _data: ByteArray? = null

    /**
     * The content data.
     */
    internal val data: ByteArray?
        get() = _data ?: coreRequestAttachment.getData()?.byteArray.also { _data = it }

    /**
     * The file name of the attachment.
     */
    internal val fileName: String
        get() = coreRequestAttachment.getFileName()

    internal val parameterName: String
        get() = coreRequestAttachment.getParameterName()

    /**
     * Builds the public wrapper from a core instance through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreRequestAttachment, RequestAttachment>(
        ::RequestAttachment
    )
}
