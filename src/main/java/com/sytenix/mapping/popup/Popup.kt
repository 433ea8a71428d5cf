package com.sytenix.mapping.popup

import com.sytenix.DateTimeFormat
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CorePopup
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import com.sytenix.mapping.symbology.Symbol
import java.util.concurrent.CancellationException

/**
 * Represents a popup that has been activated for a GeoElement or could be evaluated whether it
 * should be.
 */
public class Popup internal constructor(internal val corePopup: CorePopup) {
    /**
     * Lazily filled wrapper caches. Null means not yet resolved, so the matching getter converts
     * the core value and stores it.
     */
    private var _symbol: Symbol? = null
    private var _popupDefinition: PopupDefinition?  = null
    private var _geoElement: GeoElement? = null
    /**
     * Creates a popup for a given GeoElement and PopupDefinition.
     *
     * @param geoElement the GeoElement to assign to the new Popup
     * @param popupDefinition the popupDefinition to assign to the new Popup
     */
    public constructor(geoElement: GeoElement, popupDefinition: PopupDefinition? = null) : this(
        CorePopup(geoElement.coreElement, popupDefinition?.corePopupDefinition)
    ) {
        // Only a non-null definition is stored. With null, the popupDefinition getter later falls
        // back to the definition held by the core popup.
        popupDefinition?.let {
            _popupDefinition = it
        }
        // Keeps the caller's instance, so geoElement returns this same object instead of a fresh
        // conversion of the core element.
        _geoElement = geoElement
    }

    internal fun getFieldValue(popupField: PopupField): Any? {
        return corePopup.getFieldValue(popupField.corePopupField)?.convertToPublic()
    }

    internal fun getFieldValue(fieldName: String, popupElement: PopupElement) =
        corePopup.getFieldValueFromStringAndPopupElement(
            fieldName,
            popupElement.corePopupElement
        )?.convertToPublic<Any?>()

    /**
     * Evaluates all [PopupExpression]s attached to this popup and returns the evaluation
     * result for each expression. Each evaluation result is represented as a
     * [PopupExpressionEvaluation].
     */
    public suspend fun evaluateExpressions(): Result<List<PopupExpressionEvaluation>> = runCatching {
        // A null task or conversion fails the `!!`, and runCatching turns that into a failed
        // Result. Only CancellationException escapes, via onFailure below.
        CoreTaskWrapper.Factory.convertToPublic(corePopup.evaluateExpressionsAsync())!!.await { coreElement ->
            coreElement.valueAsArray.convertToPublic<PopupExpressionEvaluation>()
        }
    }.onFailure {
        // cancellation is propagated instead of being returned as a failed result
        if (it is CancellationException) throw it
    }

    /**
     * Gets a list of [PopupElement]s within the [PopupElement]s attached to this
     * [Popup].
     */
    public val evaluatedElements: List<PopupElement>
        get() = corePopup.evaluatedElements.convertToPublic()

    /**
     * Returns a formatted string for a field.
     *
     * @return string value for the field
     */
    public fun getFormattedValue(popupField: PopupField): String {
        return corePopup.getFormattedValue(popupField.corePopupField)
    }

    /**
     * The [GeoElement] that owns the [Popup].
     */
    public val geoElement: GeoElement
        get() {
            // The first access converts the core element and stores it. Later accesses return that
            // same instance.
            return _geoElement ?: (corePopup.geoElement.convertToPublic<GeoElement>()!! as GeoElement).also{ element ->
                _geoElement = element
            }
        }

    /**
     * The [PopupDefinition] that describes how to display popup content for the
     * [Popup].
     */
    public val popupDefinition: PopupDefinition
        get() {
            // The conversion is asserted non-null and then kept. A definition passed to the public
            // constructor is returned without consulting the core.
            return _popupDefinition ?: PopupDefinition.Factory.convertToPublic(corePopup.popupDefinition)!!.also {
                _popupDefinition = it
            }
        }

    /**
     * The [Symbol] for the [Popup].
     */
    public val symbol: Symbol
        get() = _symbol ?: Symbol.Factory.convertToPublic(corePopup.symbol)!!.also {
            // Stored after the first conversion, so repeated reads share one Symbol wrapper.
            _symbol = it
        }

    /**
     * The title text with templates resolved using values from the geo-element.
     */
    public val title: String
        get() = corePopup.title

    internal fun substitute(templatedString: String): String {
        return corePopup.substitute(templatedString)
    }

    /**
     * A factory for type [Popup]. Used internally.
     */
    internal object Factory : WrappingFactory<CorePopup, Popup>(::Popup)

    public companion object {
        internal fun fromGeoElement(geoElement: GeoElement): Popup {
            return Factory.convertToPublic(CorePopup.fromGeoElement(geoElement.coreElement))!!
        }

        /**
         * Accesses the [DateTimeFormat] to use when formatting a date value in a particular culture or time zone.
         *
         * @return a [DateTimeFormat]
         */
        internal fun toDateTimeFormat(popupDateFormat: PopupDateFormat): DateTimeFormat {
            return DateTimeFormat.Factory.convertToPublic(CorePopup.toDateTimeFormat(popupDateFormat.corePopupDateFormat))
        }
    }
}
