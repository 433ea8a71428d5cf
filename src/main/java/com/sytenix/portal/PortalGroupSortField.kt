package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoderWithUnknownEncoding
import com.sytenix.internal.io.UnknownStringEncodable
import kotlinx.serialization.Serializable

/**
 * Specifies the available sort fields of the group.
 */
@Serializable(PortalGroupSortFieldSerializer::class)
public sealed class PortalGroupSortField private constructor(
    override val encoding: String
) : UnknownStringEncodable {

    /**
     * Sort by title field.
     */
    public object Title : PortalGroupSortField(encoding = "title")

    /**
     * Sort by owner field.
     */
    public object Owner : PortalGroupSortField(encoding = "owner")

    /**
     * Sort by created date field.
     */
    public object Created : PortalGroupSortField(encoding = "created")

    /**
     * Sort by modified date field.
     */
    public object Modified : PortalGroupSortField(encoding = "modified")

    /**
     * Sort by number of views.
     */
    public object ViewCount : PortalGroupSortField(encoding = "numViews")

    /**
     * Sort by average ratings.
     */
    public object AverageRating : PortalGroupSortField(encoding = "avgRating")

    /**
     * A catch-all case for values that may be supported in future releases and not known by this release
     * of the API.
     */
    public class Unknown(unknownState: String) : PortalGroupSortField(encoding = unknownState)

    public companion object : SealedClassStringDecoderWithUnknownEncoding<PortalGroupSortField>() {
        /**
         * Only object subclasses have an objectInstance, so Unknown is left out. Each object is
         * keyed by its encoding, for example "numViews" to ViewCount. If two objects shared an
         * encoding, the later one would win.
         */
        override val decoder: Map<String, PortalGroupSortField> get() =
            PortalGroupSortField::class.sealedSubclasses.mapNotNull {
                it.objectInstance
            }.associateBy {
                it.encoding
            }

        /**
         * An encoding missing from the decoder map becomes Unknown holding the raw string, so that
         * string is encoded back unchanged.
         */
        override fun unknownCase(unknownEncoding: String): PortalGroupSortField = Unknown(unknownEncoding)
    }
}
