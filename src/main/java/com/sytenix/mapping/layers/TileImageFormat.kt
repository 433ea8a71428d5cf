/*
 * Maps each core tile image format value one-to-one onto a singleton subclass of a sealed class,
 * so formats compare by identity and core values convert back through the factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreTileImageFormat

/**
 * The image format of tiles.
 */

public sealed class TileImageFormat(internal val coreTileImageFormat: CoreTileImageFormat) {
  public object Png : TileImageFormat(CoreTileImageFormat.PNG)

  public object Png8 : TileImageFormat(CoreTileImageFormat.PNG8)

  public object Png24 : TileImageFormat(CoreTileImageFormat.PNG24)

  public object Png32 : TileImageFormat(CoreTileImageFormat.PNG32)

  public object Jpg : TileImageFormat(CoreTileImageFormat.JPG)

  public object Mixed : TileImageFormat(CoreTileImageFormat.MIXED)

  public object Lerc : TileImageFormat(CoreTileImageFormat.LERC)

  public object Unknown : TileImageFormat(CoreTileImageFormat.UNKNOWN)

  internal object Factory {
    /**
     * Without an else branch, this when expression must cover every core value, so adding one to
     * the core type requires a matching case here.
     */
    public fun convertToPublic(coreTileImageFormat: CoreTileImageFormat): TileImageFormat {
      return when (coreTileImageFormat) {
        CoreTileImageFormat.PNG -> Png
        CoreTileImageFormat.PNG8 -> Png8
        CoreTileImageFormat.PNG24 -> Png24
        CoreTileImageFormat.PNG32 -> Png32
        CoreTileImageFormat.JPG -> Jpg
        CoreTileImageFormat.MIXED -> Mixed
        CoreTileImageFormat.LERC -> Lerc
        CoreTileImageFormat.UNKNOWN -> Unknown
      }
    }
  }
}
