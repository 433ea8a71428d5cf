package com.sytenix.mapping.symbology.raster

import com.sytenix.internal.jni.CorePresetColorRampType

/**
 * Preset color ramp used when a DemColormap renderer is created.
 */
public sealed class PresetColorRampType(
  internal val corePresetColorRampType: CorePresetColorRampType,
) {
  /**
   * Do not use a preset ramp.
   */
  public object None : PresetColorRampType(CorePresetColorRampType.NONE)

  /**
   * Use an elevation color ramp.
   */
  public object Elevation : PresetColorRampType(CorePresetColorRampType.ELEVATION)

  /**
   * Use a semi-transparent elevation color ramp that can be laid over a hillshade.
   */
  public object DemScreen : PresetColorRampType(CorePresetColorRampType.DEMSCREEN)

  /**
   * Use a light monochromatic elevation color ramp.
   */
  public object DemLight : PresetColorRampType(CorePresetColorRampType.DEMLIGHT)

  internal object Factory {
    /**
     * Always returns the existing singletons rather than new instances, so identity comparison
     * works.
     */
    fun convertToPublic(corePresetColorRampType: CorePresetColorRampType): PresetColorRampType {
      // Exhaustive when without else: each CorePresetColorRampType entry must map to one of the
      // objects above.
      return when (corePresetColorRampType) {
        CorePresetColorRampType.NONE -> None
        CorePresetColorRampType.ELEVATION -> Elevation
        CorePresetColorRampType.DEMSCREEN -> DemScreen
        CorePresetColorRampType.DEMLIGHT -> DemLight
      }
    }
  }
}
