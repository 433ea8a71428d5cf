package com.sytenix.mapping

import com.sytenix.internal.jni.CoreMapSourceType

/**
 * The type of map source.
 */
public sealed class MapSourceType private constructor(
  internal val coreMapSourceType: CoreMapSourceType
) {
  /** The source is an ArcGIS Webmap. */
  public object Webmap : MapSourceType(CoreMapSourceType.WEBMAP)

  /** The source is a Local Mobile Map Package (MMPK). */
  public object MobileMapPackage : MapSourceType(CoreMapSourceType.MOBILEMAPPACKAGE)

  internal object Factory {
    /**
     * The when is exhaustive over both core values. Each maps to the object holding that same
     * constant.
     */
    fun convertToPublic(coreMapSourceType: CoreMapSourceType): MapSourceType =
      when (coreMapSourceType) {
        CoreMapSourceType.WEBMAP -> Webmap
        CoreMapSourceType.MOBILEMAPPACKAGE -> MobileMapPackage
      }
  }
}
