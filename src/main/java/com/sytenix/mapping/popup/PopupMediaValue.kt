package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CorePopupMediaValue
import com.sytenix.internal.wrapping.WrappingFactory

/**The value of the media.*/
public class PopupMediaValue internal constructor(
    internal val corePopupMediaValue: CorePopupMediaValue
) {
    /**A collection of data values for displaying the media content.*/
    public val data: List<Any>
        get() = corePopupMediaValue.data.convertToPublic()

    /**
     * Only fieldNames is cached, so every read hands back the same mutable list instance. data and
     * labels are converted again on each read.
     */
    private var _fieldNames: MutableListImpl<String>? = null
    /**A collection of strings specifying the fields from the bound feature
     * used for the media content.*/
    public val fieldNames: MutableList<String>
        get() {
            // The core list is converted on the first read only; later changes to
            // corePopupMediaValue.fieldNames are not reconverted here.
            if (_fieldNames == null) {
                _fieldNames = corePopupMediaValue.fieldNames.convertToPublic()
            }
            // The assertion relies on convertToPublic giving a non-null list.
            return _fieldNames!!
        }

    /**A collection of strings that label the values in the media.*/
    public val labels: List<String>
        get() = corePopupMediaValue.labels.convertToPublic()

    /**An optional URL to be used as a hyperlink for the media.*/
    public var linkUrl: String?
        get() = corePopupMediaValue.linkURL
        set(value) { corePopupMediaValue.linkURL = value }

    /**A field name used to normalize the field values in the media.*/
    public var normalizeFieldName: String
        get() = corePopupMediaValue.normalizeFieldName
        set(value) { corePopupMediaValue.normalizeFieldName = value }

    /**The URL to the image for image type.*/
    public var sourceUrl: String?
        get() = corePopupMediaValue.sourceURL
        set(value) { corePopupMediaValue.sourceURL = value }

    /**Used to specify field name that holds the value for a given data series tooltip.*/
    public var tooltipFieldName: String
        get() = corePopupMediaValue.tooltipFieldName
        set(value) { corePopupMediaValue.tooltipFieldName = value }

    /**Initializes an instance of this class.*/
    public constructor() : this(CorePopupMediaValue())

    internal object Factory : WrappingFactory<CorePopupMediaValue, PopupMediaValue>(
        ::PopupMediaValue
    )
}
