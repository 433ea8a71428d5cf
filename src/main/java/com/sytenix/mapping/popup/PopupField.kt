package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupField
import com.sytenix.internal.wrapping.WrappingFactory

/**A class that controls how a field is displayed within a popup.*/
public class PopupField internal constructor(
    internal val corePopupField: CorePopupField
) {
    /**The name of the field represented by the instance of this class.*/
    public var fieldName: String
        get() = corePopupField.fieldName
        set(value) { corePopupField.fieldName = value }

    /**
     * Caches the public wrapper, so repeated reads return the same PopupFieldFormat object instead
     * of wrapping the core format again.
     */
    private var _format: PopupFieldFormat? = null
    /**This controls how a field's value is formatted.*/
    public var format: PopupFieldFormat?
        get() {
            // The core is read only while the cache is null. Once set, changes made directly on
            // corePopupField.format are not seen here. A null core format is asked for again on
            // every read.
            if (_format == null) {
                _format = PopupFieldFormat.Factory.convertToPublic(corePopupField.format)
            }
            return _format
        }
        set(value) {
            // Cache and core are updated together so the getter matches the core; assigning null
            // clears both.
            _format = value
            corePopupField.format = value?.corePopupFieldFormat
        }

    /**The text label for the field used in the popup.*/
    public var label: String
        get() = corePopupField.label
        set(value) { corePopupField.label = value }

    /**This represents how a string field is presented in the view.
     * See [PopupStringFieldOption].*/
    public var stringFieldOption: PopupStringFieldOption
        get() = PopupStringFieldOption.Factory.convertToPublic(corePopupField.stringFieldOption)
        set(value) { corePopupField.stringFieldOption = value.corePopupStringFieldOption }

    /**The text used as the field's tooltip.*/
    public var tooltip: String
        get() = corePopupField.tooltip
        set(value) { corePopupField.tooltip = value }

    /**This determines if the field is editable.*/
    public var isEditable: Boolean
        get() = corePopupField.isEditable
        set(value) { corePopupField.isEditable = value }

    /**Whether the field is visible in a popup.*/
    public var isVisible: Boolean
        get() = corePopupField.isVisible
        set(value) { corePopupField.isVisible = value }

    /**Initializes an empty instance.*/
    public constructor() : this(CorePopupField())

    internal object Factory : WrappingFactory<CorePopupField, PopupField>(::PopupField)
}
