package com.sytenix.mapping.labeling

import com.sytenix.arcgisservices.LabelingPlacement
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreLabelingInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.TextSymbol

/**
 * Configures the labeling infrastructure of a map or layer.
 * If attached to a map, it contains the list of layers to label and their associated label placement rules.
 * If attached to a layer, it contains the list of labels along with their placement rules pertaining to a certain sublayer.
 */
public class LabelingInfo internal constructor(internal val coreLabelingInfo: CoreLabelingInfo) {
    /**
     * An [ArcGISArcade][LabelExpression] using the Arcade scripting language.
     * Arcade may reference any fields in the corresponding feature table so it can use one or many different fields.
     */
    public val labelExpression: String
        get() = coreLabelingInfo.labelExpression

    /**
     * The label placement defines the relative position of a label with respect to its location feature geometry.
     * It is a hint to the label engine for how the label should be placed in relation to the geometry.
     * Placement options differ based on the geometry type of the feature, for example, a label can be placed at the
     * center of a polygon or centered on a path of a line segment, but there is no equivalent placement for a label
     * on a point (i.e. there is no center of a point, its just the point).
     */
    public val labelPlacement: LabelingPlacement
        get() = coreLabelingInfo.labelPlacement.let(LabelingPlacement.Factory::convertToPublic)

    /**
     * Defined in the web map specification, the [maxScale] is the map scale denominator at which
     * you want to end this labeling info. For example, if you set it to 500, 0000 (i.e. 1:500,000),
     * the equivalent map scale would be 1" = 42K', and labels would not be shown if you zoom out beyond that map scale.
     *
     * If null, the maximum scale is unconstrained.
     */
    public val maxScale: Double?
        get() = coreLabelingInfo.maxScale.let { if (it.lte(0.0) || it.isNaN()) null else it }

    /**
     * Defined in the web map specification, the [minScale] is the map scale denominator at which
     * you want to start this labeling info. For example, if you set it to 36,112 (i.e. 1:36,112),
     * the equivalent map scale would roughly be 1" = 3,000' and labels would not be be shown if you
     * zoom in beyond that map scale.
     *
     * If null, the minimum scale is unconstrained.
     */
    public val minScale: Double?
        get() = coreLabelingInfo.minScale.let { if (it.lte(0.0) || it.isNaN()) null else it }

    /**
     * Caches the wrapped text symbol so repeated reads of symbol return the same TextSymbol
     * instance instead of a new wrapper each time. A null result is not cached, so while the core
     * has no symbol, every read converts again. Once non-null, the cached value is returned from
     * then on without consulting the core.
     */
    private var _symbol: TextSymbol? = null

    /**
     * The text symbol that will be used to render the label.
     *
     * If this is null, no labels will be generated.
     */
    public val symbol: TextSymbol?
        get() = _symbol ?: coreLabelingInfo.symbol.let(TextSymbol.Factory::convertToPublic).also { _symbol = it }

    /**
     * A Boolean that indicates if Arcade script for expressing the string should use coded values as labels.
     */
    public val useCodedValues: Boolean
        get() = coreLabelingInfo.useCodedValues

    /**
     *  A SQL statement that is used to filter out the relevant features that the labeling info will apply to.
     *  If null, the labeling info will be applied to all features in the corresponding FeatureLayer.
     */
    public val where: String
        get() = coreLabelingInfo.where

    /**
     * Converts core labeling info into the public type. The constructor is internal, so instances
     * reach public code only through internal paths such as this factory.
     */
    internal object Factory : WrappingFactory<CoreLabelingInfo, LabelingInfo>(::LabelingInfo)
}

/**
 * Wraps the core labeling info as a generic CoreElement on every read, for internal APIs that take
 * CoreElement values. No wrapper is cached.
 */
internal val LabelingInfo.coreElementForLabelingInfo: CoreElement
    get() = CoreElement.fromLabelingInfo(coreLabelingInfo)
