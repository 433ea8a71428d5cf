package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupFieldFormat
import com.sytenix.internal.wrapping.WrappingFactory

/**A class that configures how a field is displayed within a popup.*/
public class PopupFieldFormat internal constructor(
    internal val corePopupFieldFormat: CorePopupFieldFormat
) {
    /**The date format of the field. One of the available [PopupDateFormat].*/
    public var dateFormat: PopupDateFormat
        get() = PopupDateFormat.Factory.convertToPublic(corePopupFieldFormat.dateFormat)
        set(value) { corePopupFieldFormat.dateFormat = value.corePopupDateFormat }

    /**The maximum number of decimal places to display.*/
    public var decimalPlaces: Long
        get() = corePopupFieldFormat.decimalPlaces
        set(value) { corePopupFieldFormat.decimalPlaces = value }

    /**Whether to use thousands separator.*/
    public var useThousandsSeparator: Boolean
        get() = corePopupFieldFormat.useThousandsSeparator
        set(value) { corePopupFieldFormat.useThousandsSeparator = value }

    /**Initializes an empty instance.*/
    public constructor() : this(CorePopupFieldFormat())

    /**
     * Wraps a CorePopupFieldFormat that already exists, such as the one PopupField.format
     * converts. The public constructor instead creates a new core object.
     */
    internal object Factory : WrappingFactory<CorePopupFieldFormat, PopupFieldFormat>(
        ::PopupFieldFormat
    )
}
