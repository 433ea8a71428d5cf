package com.sytenix.mapping.popup

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFieldsPopupElement
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A popup element for viewing and editing fields.
 *
 * Represents a list of fields in a popup element. The field description is defined using the
 * [PopupField] class.
 *
 * The fields of this element can be modified through the [fields] property.
 */
public class FieldsPopupElement internal constructor(
    private val coreFieldsPopupElement: CoreFieldsPopupElement
) : PopupElement(coreFieldsPopupElement) {

    /**
     * Created on first read of fields and reused afterwards, so every caller gets the same list
     * instance.
     */
    private var _fields: MutableListImpl<PopupField>? = null

    /**
     * Creates a fields popup element.
     *
     * @param fields the fields to show in the list view of this popup element.
     */
    public constructor(
        fields: Iterable<PopupField> = emptyList()
    ) : this(CoreFieldsPopupElement(fields.createCoreArray(CoreElementType.POPUPFIELD)))

    /** The list of fields in this popup element. */
    public val fields: MutableList<PopupField>
        get() = _fields ?: coreFieldsPopupElement.fields.convertToPublic<PopupField>().also {
            // Cached on first access; because fields is a val, changes are made to this list in
            // place rather than by assigning a new one.
            _fields = it
        }

    /** List with formatted version of [PopupField] values for the fields. */
    public val formattedValues: List<String?>
        get() = coreFieldsPopupElement.formattedValues.convertToPublic()

    /** List of labels for the fields. */
    public val labels: List<String>
        get() = coreFieldsPopupElement.labels.convertToPublic()

    /** The description of the popup element. */
    public var description: String
        get() = coreFieldsPopupElement.description
        set(value) {
            // Written straight to the core element; no local copy is kept, so the getter always
            // reads the core value.
            coreFieldsPopupElement.description = value
        }

    /** The title of the popup element. */
    public var title: String
        get() = coreFieldsPopupElement.title
        set(value) {
            coreFieldsPopupElement.title = value
        }

    /**
     * Builds the public wrapper around an existing core element through the internal constructor,
     * leaving the field list cache empty until first read.
     */
    internal object Factory : WrappingFactory<CoreFieldsPopupElement, FieldsPopupElement>(
        ::FieldsPopupElement
    )
}
