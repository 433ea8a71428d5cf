package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDistanceSymbolRange
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A single range in a [DistanceCompositeSceneSymbol].
 */
public class DistanceSymbolRange internal constructor(internal val coreDistanceSymbolRange: CoreDistanceSymbolRange) {

    public constructor() : this(CoreDistanceSymbolRange())

    /**
     * Constructs a distance symbol range with the specified range and symbol.
     *
     * @param symbol the symbol style to apply over the specified range.
     * @param minDistance The minimum distance in meters. If the value is [Double.NaN] or not specified,
     * or is negative, the min distance is 0.
     * @param maxDistance The maximum distance in meters If the value is [Double.NaN], not specified,
     * or is negative, the max distance is 0.
     */
    public constructor(
        symbol: Symbol,
        minDistance: Double? = null,
        maxDistance: Double? = null
    ) : this(
        CoreDistanceSymbolRange(
            symbol.coreSymbol,
            if (minDistance == null || minDistance.isNaN() || minDistance < 0) 0.0 else minDistance,
            if (maxDistance == null || maxDistance.isNaN() || maxDistance < 0) 0.0 else maxDistance
        )
    ) {
        // Keeps the caller's instance so the symbol getter returns it instead of building a new
        // wrapper.
        _symbol = symbol
    }

    /**
     * The maximum distance in meters.
     */
    public var maxDistance: Double?
        get() =
            if (coreDistanceSymbolRange.maxDistance lte 0.0) {
                // A stored zero or negative value reads as null. This matches the setter, which
                // stores 0.0 for null, NaN or negative input.
                null
            } else {
                coreDistanceSymbolRange.maxDistance.takeIf { !it.isNaN() }
            }
        set(value) {
            // Null, NaN and negative values all become 0.0. For example, setting -5.0 stores 0.0,
            // which then reads back as null.
            coreDistanceSymbolRange.maxDistance =
                if (value != null && !value.isNaN() && value >= 0) value else 0.0
        }

    /**
     * The minimum distance in meters.
     */
    public var minDistance: Double?
        get() =
            if (coreDistanceSymbolRange.minDistance lte 0.0) {
                null
            } else {
                coreDistanceSymbolRange.minDistance.takeIf { !it.isNaN() }
            }
        set(value) {
            // Same rule as maxDistance. Setting 0.0 and setting null are indistinguishable when
            // read back.
            coreDistanceSymbolRange.minDistance =
                if (value != null && !value.isNaN() && value >= 0) value else 0.0
        }

    private var _symbol: Symbol? = null

    /**
     * The symbol used to style the geometry lying within the minimum and maximum distance.
     */
    public var symbol: Symbol?
        get() {
            if (_symbol == null) {
                // Converts only while the cache is empty. A null core symbol is not cached, so it
                // is looked up again on every read.
                _symbol = Symbol.Factory.convertToPublic(coreDistanceSymbolRange.symbol)
            }
            return _symbol
        }
        set(value) {
            _symbol = value
            // Setting null clears both the cache and the core symbol.
            coreDistanceSymbolRange.symbol = value?.coreSymbol
        }

    internal object Factory : WrappingFactory<CoreDistanceSymbolRange, DistanceSymbolRange>(
        ::DistanceSymbolRange
    )
}
