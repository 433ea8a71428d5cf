/*
 * Wraps a core tile key and reads level, column and row straight from it, handing equality and
 * hashing to the core object. The public constructor builds a new core key, while the internal
 * constructor and Factory wrap one that already exists.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTileKey
import com.sytenix.internal.wrapping.WrappingFactory

/**
 *  A tile key is [level], [column], [row].
 */
public class TileKey internal constructor(internal val coreTileKey: CoreTileKey) {
    /**
     * Determines a Tile key given the [level] [column] and [row]
     */
    public constructor(level: Int, column: Int, row: Int): this(
        CoreTileKey(
            level,
            column,
            row,
        )
    )

    override fun equals(other: Any?): Boolean {
        // Anything that is not a TileKey, null included, compares unequal.
        return when(other) {
            is TileKey -> coreTileKey.equals(other.coreTileKey)
            else -> false
        }
    }

    override fun hashCode(): Int {
        return coreTileKey.hash().toInt()
    }

    public val column: Int
        get() = coreTileKey.column

    public val level: Int
        get() = coreTileKey.level

    public val row: Int
        get() = coreTileKey.row

    internal object Factory : WrappingFactory<CoreTileKey, TileKey>(::TileKey)
}
