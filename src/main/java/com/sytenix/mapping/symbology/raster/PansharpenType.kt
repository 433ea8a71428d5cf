package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePansharpenType

/**
 * Specify the pansharpening algorithm used.
 */
public sealed class PansharpenType(internal val corePansharpenType: CorePansharpenType) {
  /**
   * Do not perform pansharpening.
   */
  public object None : PansharpenType(CorePansharpenType.NONE)

  /**
   * Use the IHS pansharpening algorithm.
   */
  public object Ihs : PansharpenType(CorePansharpenType.IHS)

  /**
   * Use the Brovey pansharpening algorithm.
   */
  public object Brovey : PansharpenType(CorePansharpenType.BROVEY)

  /**
   * Use the Mean pansharpening algorithm.
   */
  public object Mean : PansharpenType(CorePansharpenType.MEAN)

  /**
   * Use the ESRI pansharpening algorithm.
   */
  public object Esri : PansharpenType(CorePansharpenType.ESRI)

  /**
   * Use the Gram-Schmidt pansharpening algorithm.
   */
  public object GramSchmidt : PansharpenType(CorePansharpenType.GRAMSCHMIDT)

  internal object Factory {
    /**
     * Returns the shared singleton objects, so results can be compared by identity.
     */
    fun convertToPublic(corePansharpenType: CorePansharpenType): PansharpenType {
      // The when has no else branch, so it must list every CorePansharpenType entry; a new core
      // entry needs a matching object here.
      return when (corePansharpenType) {
        CorePansharpenType.NONE -> None
        CorePansharpenType.IHS -> Ihs
        CorePansharpenType.BROVEY -> Brovey
        CorePansharpenType.MEAN -> Mean
        CorePansharpenType.ESRI -> Esri
        CorePansharpenType.GRAMSCHMIDT -> GramSchmidt
      }
    }
  }
}
