package com.sytenix.mapping.labeling

import com.sytenix.arcgisservices.LabelingPlacement
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLabelDefinition
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.symbology.TextSymbol

/**
 * A label definition specifies how a feature should be labeled.
 *
 * The label definition defines a LabelExpression and TextSymbol.
 * It also contains properties for how labels should be placed, prioritized, deconflicted, etc.
 */
public class LabelDefinition internal constructor(internal val coreLabelDefinition: CoreLabelDefinition) :
    JsonSerializable by JsonSerializableImpl(coreLabelDefinition) {

    /**
     * Create a label definition with given [labelExpression] and [textSymbol].
     */
    public constructor(labelExpression: LabelExpression, textSymbol: TextSymbol?) : this(
        CoreLabelDefinition(
            labelExpression.coreLabelExpression,
            textSymbol?.coreTextSymbol
        )
    ) {
        // Primes the cache, so the first read of textSymbol returns the caller's own instance
        // instead of converting the core symbol.
        _textSymbol = textSymbol
    }

    /**
     * The angle used with some label placement strategies.
     */
    public var angle: LabelAngle?
        get() {
            // The wrapper is built from the core value on first read and cached. A null result is
            // not cached, so each later read converts the core value again.
            return _angle
                ?: LabelAngle.Factory.convertToPublic(coreLabelDefinition.angle)
                    .also {
                        _angle = it
                    }
        }
        set(value) {
            // The cache and the core value are both written here. If only the core value were
            // written, reads would keep returning the old cached wrapper.
            _angle = value
            coreLabelDefinition.angle = value?.coreLabelAngle
        }
    private var _angle: LabelAngle? = null

    /**
     * A strategy for label deconfliction.
     */
    public var deconflictionStrategy: LabelDeconflictionStrategy
        get() {
            // Enum properties keep no cache, so each read converts whatever value the core object
            // holds at that moment.
            val coreEnum = coreLabelDefinition.deconflictionStrategy
            return LabelDeconflictionStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.deconflictionStrategy = value.coreLabelDeconflictionStrategy
        }

    /**
     * The [LabelExpression] used to describe the label expression for this class.
     */
    public var expression: LabelExpression
        get() {
            // The non-null assertion throws NullPointerException if the core expression cannot be
            // converted, because this property may not be null.
            return _expression
                ?: LabelExpression.Factory.convertToPublic(coreLabelDefinition.expression)!!
                    .also {
                        _expression = it
                    }
        }
        set(value) {
            // The cache is updated along with the core value, so the getter returns this exact
            // instance from now on.
            _expression = value
            coreLabelDefinition.expression = value.coreLabelExpression
        }
    private var _expression: LabelExpression? = null

    /**
     * The overlap strategy used for feature boundaries.
     */
    public var featureBoundaryOverlapStrategy: LabelOverlapStrategy
        get() {
            val coreEnum = coreLabelDefinition.featureBoundaryOverlapStrategy
            return LabelOverlapStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.featureBoundaryOverlapStrategy = value.coreLabelOverlapStrategy
        }

    /**
     * The overlap strategy used for feature interiors.
     */
    public var featureInteriorOverlapStrategy: LabelOverlapStrategy
        get() {
            val coreEnum = coreLabelDefinition.featureInteriorOverlapStrategy
            return LabelOverlapStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.featureInteriorOverlapStrategy =
                value.coreLabelOverlapStrategy
        }

    /**
     * The overlap strategy used between labels.
     */
    public var labelOverlapStrategy: LabelOverlapStrategy
        get() {
            val coreEnum = coreLabelDefinition.labelOverlapStrategy
            return LabelOverlapStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.labelOverlapStrategy = value.coreLabelOverlapStrategy
        }

    /**
     * Determines how line labels are connected.
     */
    public var lineConnection: LabelLineConnection
        get() {
            val coreEnum = coreLabelDefinition.lineConnection
            return LabelLineConnection.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.lineConnection = value.coreLabelLineConnection
        }

    /**
     * The orientation used when displaying line labels.
     */
    public var lineOrientation: LabelLineOrientation
        get() {
            val coreEnum = coreLabelDefinition.lineOrientation
            return LabelLineOrientation.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.lineOrientation = value.coreLabelLineOrientation
        }

    /**
     * The maximum map scale for label displays.
     *
     * Null when no maximum scale is set.
     */
    public var maxScale: Double?
        get() = if (lte(coreLabelDefinition.maxScale, 0.0) || coreLabelDefinition.maxScale.isNaN()) {
            // The getter returns null when lte(maxScale, 0.0) holds or the stored value is NaN, so
            // such values count as no maximum scale.
            null
        } else {
            coreLabelDefinition.maxScale
        }
        set(value) {
            // Null, NaN and negative input all store 0.0. For example, null and -5.0 both store
            // 0.0, while 1500.0 is stored as given.
            coreLabelDefinition.maxScale =
                if (value == null || value.isNaN() || value < 0.0) 0.0 else value
        }

    /**
     * The minimum map scale for label displays.
     *
     * Null when no minimum scale is set.
     */
    public var minScale: Double?
        get() = if (lte(coreLabelDefinition.minScale, 0.0) || coreLabelDefinition.minScale.isNaN()) {
            // The getter returns null when lte(minScale, 0.0) holds or the stored value is NaN, so
            // such values count as no minimum scale.
            null
        } else {
            coreLabelDefinition.minScale
        }
        set(value) {
            // This follows the same rule as maxScale: null, NaN or negative input stores 0.0, and
            // any other value passes through unchanged.
            coreLabelDefinition.minScale =
                if (value == null || value.isNaN() || value < 0.0) 0.0 else value
        }

    /**
     * This property determines what label(s) will be constructed when an input geometry contains multiple parts.
     */
    public var multipartStrategy: LabelMultipartStrategy
        get() {
            val coreEnum = coreLabelDefinition.multipartStrategy
            return LabelMultipartStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.multipartStrategy = value.coreLabelMultipartStrategy
        }

    /**
     * The name of the label definition.
     */
    public var name: String
        get() = coreLabelDefinition.name
        set(value) {
            coreLabelDefinition.name = value
        }

    /**
     * This property controls how far label positions can be offset from the center of a feature.
     */
    public var offsetDistance: Double
        get() = coreLabelDefinition.offsetDistance
        set(value) {
            // No range check is done here, so negative or NaN distances reach the core object
            // unchanged. The same is true for priority, removeDuplicatesDistance, repeatDistance
            // and stackRowLength.
            coreLabelDefinition.offsetDistance = value
        }

    /**
     * Controls what action to take, if any, when labels do not completely fit within a polygon.
     */
    public var overrunStrategy: LabelOverrunStrategy
        get() {
            val coreEnum = coreLabelDefinition.overrunStrategy
            return LabelOverrunStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.overrunStrategy = value.coreLabelOverrunStrategy
        }

    /**
     * The label placement used when displaying labels on the map.
     */
    public var placement: LabelingPlacement
        get() {
            val coreEnum = coreLabelDefinition.placement
            return LabelingPlacement.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.placement = value.coreLabelingPlacement
        }

    /**
     * The priority used when labels compete with one another.
     */
    public var priority: Double
        get() = coreLabelDefinition.priority
        set(value) {
            coreLabelDefinition.priority = value
        }

    /**
     * The minimum spacing between labels with duplicate text.
     */
    public var removeDuplicatesDistance: Double
        get() = coreLabelDefinition.removeDuplicatesDistance
        set(value) {
            coreLabelDefinition.removeDuplicatesDistance = value
        }

    /**
     * The strategy used when removing duplicate labels.
     */
    public var removeDuplicatesStrategy: LabelRemoveDuplicatesStrategy
        get() {
            val coreEnum = coreLabelDefinition.removeDuplicatesStrategy
            return LabelRemoveDuplicatesStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.removeDuplicatesStrategy =
                value.coreLabelRemoveDuplicatesStrategy
        }

    /**
     * For repeated text, the distance between labels.
     */
    public var repeatDistance: Double
        get() = coreLabelDefinition.repeatDistance
        set(value) {
            coreLabelDefinition.repeatDistance = value
        }

    /**
     * The repeat strategy used when repeat labels are needed.
     */
    public var repeatStrategy: LabelRepeatStrategy
        get() {
            val coreEnum = coreLabelDefinition.repeatStrategy
            return LabelRepeatStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.repeatStrategy = value.coreLabelRepeatStrategy
        }

    /**
     * How the rows of a stacked label are aligned.
     */
    public var stackAlignment: LabelStackAlignment
        get() {
            val coreEnum = coreLabelDefinition.stackAlignment
            return LabelStackAlignment.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.stackAlignment = value.coreLabelStackAlignment
        }

    /**
     * Where stacked lines of text are broken.
     */
    public var stackBreakPosition: LabelStackBreakPosition
        get() {
            val coreEnum = coreLabelDefinition.stackBreakPosition
            return LabelStackBreakPosition.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.stackBreakPosition = value.coreLabelStackBreakPosition
        }

    /**
     * The maximum length of a row of a stacked label.
     */
    public var stackRowLength: Double
        get() = coreLabelDefinition.stackRowLength
        set(value) {
            coreLabelDefinition.stackRowLength = value
        }

    /**
     * The separators used to create stacked labels.
     */
    public val stackSeparators: List<LabelStackSeparator>
        get() {
            // The list is converted once and cached, so every read returns the same list instance
            // even though the property itself cannot be reassigned.
            return _stackSeparators
                ?: coreLabelDefinition.stackSeparators.convertToPublic<LabelStackSeparator>()
                    .also {
                        _stackSeparators = it
                    }
        }
    private var _stackSeparators: MutableListImpl<LabelStackSeparator>? = null

    /**
     * The top level strategy for labels with multiple text segments.
     */
    public var stackStrategy: LabelStackStrategy
        get() {
            val coreEnum = coreLabelDefinition.stackStrategy
            return LabelStackStrategy.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.stackStrategy = value.coreLabelStackStrategy
        }

    /**
     * This property controls how the text string is laid out for a label.
     */
    public var textLayout: LabelTextLayout
        get() {
            val coreEnum = coreLabelDefinition.textLayout
            return LabelTextLayout.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.textLayout = value.coreLabelTextLayout
        }

    /**
     * The orientation for text symbols.
     */
    public var textOrientation: LabelTextOrientation
        get() {
            val coreEnum = coreLabelDefinition.textOrientation
            return LabelTextOrientation.Factory.convertToPublic(coreEnum)
        }
        set(value) {
            coreLabelDefinition.textOrientation = value.coreLabelTextOrientation
        }

    /**
     * The [TextSymbol] used when displaying labels.
     */
    public var textSymbol: TextSymbol?
        get() {
            // When the core symbol converts to null, nothing is cached and the next read tries the
            // conversion again.
            return _textSymbol
                ?: TextSymbol.Factory.convertToPublic(coreLabelDefinition.textSymbol)
                    .also {
                        _textSymbol = it
                    }
        }
        set(value) {
            // The cache is updated along with the core value, so assigning null clears both and
            // the next read converts from core again.
            _textSymbol = value
            coreLabelDefinition.textSymbol = value?.coreTextSymbol
        }
    private var _textSymbol: TextSymbol? = null

    /**
     * Unknown JSON representation.
     *
     * The unknownJSON property captures remaining elements of the JSON input that were not handled by other properties of the object.
     */
    internal val unknownJson: Map<String, Any>
        get() {
            // The map is converted on first read and cached, so later reads return the same map
            // instance.
            return _unknownJson
                ?: coreLabelDefinition.unknownJSON.convertToPublic<String, Any>()
                    .also {
                        _unknownJson = it
                    }
        }
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Unsupported JSON representation.
     *
     * The object was able to understand this json, but the specific properties were not supported
     */
    internal val unsupportedJson: Map<String, Any>
        get() {
            // The map is converted on first read and cached, so later reads return the same map
            // instance.
            return _unsupportedJson
                ?: coreLabelDefinition.unsupportedJSON.convertToPublic<String, Any>()
                    .also {
                        _unsupportedJson = it
                    }
        }
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Defines if value for [LabelDefinition] is coded value from domain.
     */
    public var useCodedValues: Boolean
        get() = coreLabelDefinition.useCodedValues
        set(value) {
            coreLabelDefinition.useCodedValues = value
        }

    /**
     * SQL Where clause used to select features from the data source.
     */
    public var whereClause: String
        get() = coreLabelDefinition.whereClause
        set(value) {
            coreLabelDefinition.whereClause = value
        }

    /**
     * This factory wraps a CoreLabelDefinition in a LabelDefinition, and fromJsonOrNull uses it
     * for that purpose.
     */
    internal object Factory : WrappingFactory<CoreLabelDefinition, LabelDefinition>(::LabelDefinition)

    public companion object {
        /**
         * Create LabelDefinition from JSON string. If the input JSON string cannot be
         * parsed, this method will return null.
         */
        public fun fromJsonOrNull(json: String): LabelDefinition? {
            // Because every Throwable is caught, any parse or wrapping failure gives null, and the
            // caller cannot tell which one happened.
            return try {
                Factory.convertToPublic(CoreLabelDefinition.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }
}
