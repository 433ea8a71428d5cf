/*
 * Mirrors the native elevation source enum as a closed set of singleton objects. Each object keeps
 * its native value, so code goes from public to native through that field and from native to
 * public through Factory.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreElevationSourceType

public sealed class ElevationSourceType(internal val coreElevationSourceType: CoreElevationSourceType) {
  public object Unknown : ElevationSourceType(CoreElevationSourceType.UNKNOWN)

  public object ArcGISTiledElevationSource : ElevationSourceType(CoreElevationSourceType.ARCGISTILEDELEVATIONSOURCE)

  public object RasterElevationSource : ElevationSourceType(CoreElevationSourceType.RASTERELEVATIONSOURCE)
  public object Factory {
    /**
     * There is no else branch, so this when must cover every native constant. The same singleton
     * is returned on each call, so results can be compared by identity.
     */
    public fun convertToPublic(coreElevationSourceType: CoreElevationSourceType): ElevationSourceType =
      when(coreElevationSourceType) {
        CoreElevationSourceType.UNKNOWN -> Unknown
        CoreElevationSourceType.ARCGISTILEDELEVATIONSOURCE -> ArcGISTiledElevationSource
        CoreElevationSourceType.RASTERELEVATIONSOURCE -> RasterElevationSource
      }
  }
}
