package com.sytenix.mapping.labeling

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLabelAngle
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl

/**
 * The label angle defines the angle of a label, computed by an Arcade expression,
 * and the rotation type used to interpret that angle.
 */

public class LabelAngle internal constructor(
    internal val coreLabelAngle: CoreLabelAngle
) : JsonSerializable by JsonSerializableImpl(coreLabelAngle) {

    /**
     * Creates a LabelAngle.
     *
     * @param arcadeExpression arcade expression to determine the label's angle
     * @param rotationType the rotation type of the label, defaults to [LabelAngleRotationType.Automatic]
     */
    public constructor(
        arcadeExpression: ArcadeExpression,
        rotationType: LabelAngleRotationType = LabelAngleRotationType.Automatic
    ) : this(
        CoreLabelAngle(
            arcadeExpression.coreArcadeExpression,
            rotationType.coreLabelAngleRotationType
        )
    )

    /**
     * Gets a copy of this LabelAngle.
     */
    public fun clone(): LabelAngle {
        // The copy gets a new wrapper whose cached fields start empty, so it shares no cached
        // objects with this instance.
        return coreLabelAngle.clone().let { Factory.convertToPublic(it)!! }
    }

    /**
     * The mathematical expression used to determine the angle of the label.
     */
    private var _angleExpression: ArcadeExpression? = null
    /**
     * Wrapped once on first read and cached, so repeated reads return the same ArcadeExpression
     * instance.
     */
    public var angleExpression: ArcadeExpression
        get() {
            val existing = _angleExpression
            if (existing != null) return existing
            val remade = coreLabelAngle.angleExpression.let {
                ArcadeExpression.Factory.convertToPublic(it)!!
            }
            _angleExpression = remade
            return remade
        }
        set(value) {
            // The cache and the core value are set together. If only the core changed, the getter
            // would keep returning the old cached expression.
            _angleExpression = value
            coreLabelAngle.angleExpression = value.coreArcadeExpression
        }

    /**
     * The coordinate system used to label the point.
     */
    public var rotationType: LabelAngleRotationType
        get() = LabelAngleRotationType.Factory.convertToPublic(coreLabelAngle.rotationType)
        set(value) {
            // Not cached: each read converts from the core value. That needs no cache because the
            // conversion returns shared singleton objects.
            coreLabelAngle.rotationType = value.coreLabelAngleRotationType
        }

    /**
     * @suppress
     */
    internal companion object {
        /**
         * Any failure while parsing or wrapping yields null instead of an exception.
         */
        public fun fromJsonOrNull(json: String): LabelAngle? {
            return try {
                CoreLabelAngle.fromJSON(json).let { Factory.convertToPublic(it) }
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * @suppress
     */
    internal object Factory : WrappingFactory<CoreLabelAngle, LabelAngle>(::LabelAngle)

    /**
     * Converted from the core dictionary on first read, then the same map is returned on later
     * reads.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    internal val unknownJson: Map<String, Any>
        get() {
            val existing = _unknownJson
            if (existing != null) return existing
            val remade = coreLabelAngle.unknownJSON.let { it.convertToPublic<String, Any>() }
            _unknownJson = remade
            return remade
        }

    /**
     * Cached the same way as unknownJson.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    internal val unsupportedJson: Map<String, Any>
        get() {
            val existing = _unsupportedJson
            if (existing != null) return existing
            val remade = coreLabelAngle.unsupportedJSON.let { it.convertToPublic<String, Any>() }
            _unsupportedJson = remade
            return remade
        }
}
