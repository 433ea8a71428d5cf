package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreLegendInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.symbology.Symbol

/**
 * Represents information contained in a legend for a symbol in a layer.
 */
public class LegendInfo internal constructor(
    internal val coreLegendInfo: CoreLegendInfo
) {
    /**
     * Caches the converted symbol, so the first read converts and later reads return the same
     * Symbol instance.
     */
    private var _symbol: Symbol? = null

    /**
     * The name as represented in the legend.
     */
    public val name: String
        get() = coreLegendInfo.name

    /**
     * The symbol as represented in the legend.
     */
    public val symbol: Symbol
        get() {
            return _symbol ?: Symbol.Factory.convertToPublic(coreLegendInfo.symbol)!!.also { _symbol = it }
        }

    /**
     * Equality follows the wrapped core object, so two wrappers over equal core objects compare
     * equal. hashCode uses the core hash to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is LegendInfo) coreLegendInfo == other.coreLegendInfo
        else false
    }


    override fun hashCode(): Int {
        return coreLegendInfo.hash.toInt()
    }

    internal object Factory : WrappingFactory<CoreLegendInfo, LegendInfo>(::LegendInfo)
}
