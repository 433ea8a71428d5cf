package com.sytenix.arcgisservices

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreServiceDocumentInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides commonly used metadata for a service.
 */
public class ServiceDocumentInfo internal constructor(
    internal val coreServiceDocumentInfo: CoreServiceDocumentInfo
) {
    /**
     * Factory wraps an existing core object. No getter here caches anything: each read fetches the
     * value from the core object again, and keywords and the enum-like modes are converted anew
     * each time.
     */
    public object Factory : WrappingFactory<CoreServiceDocumentInfo, ServiceDocumentInfo>(::ServiceDocumentInfo)

    /**
     * Indicates how shapes are smoothed (anti-aliased) for vector rendering.
     */
    public val antialiasingMode: AntialiasingMode
        get() = AntialiasingMode.Factory.convertToPublic(coreServiceDocumentInfo.antialiasingMode)

    /**
     * The author of the service.
     */
    public val author: String
        get() = coreServiceDocumentInfo.author

    /**
     * The category of the service.
     */
    public val category: String
        get() = coreServiceDocumentInfo.category

    /**
     * The service comments.
     */
    public val comments: String
        get() = coreServiceDocumentInfo.comments

    /**
     * The keywords identified for the service.
     */
    public val keywords: List<String>
        get() = coreServiceDocumentInfo.keywords.convertToPublic()

    /**
     * The subject of the service.
     */
    public val subject: String
        get() = coreServiceDocumentInfo.subject

    /**
     * Indicates how text is smoothed (anti-aliased) for rendering.
     */
    public val textAntialiasingMode: TextAntialiasingMode
        get() = TextAntialiasingMode.Factory.convertToPublic(coreServiceDocumentInfo.textAntialiasingMode)

    /**
     * The service title.
     */
    public val title: String
        get() = coreServiceDocumentInfo.title
}
