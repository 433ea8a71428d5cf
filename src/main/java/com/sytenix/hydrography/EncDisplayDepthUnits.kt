package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCDisplayDepthUnits

/** The general depth units for drawing the soundings of an ENC map.
 * @property coreEncDisplayDepthUnits [CoreENCDisplayDepthUnits]
 * @see [EncDisplaySettings.displayDepthUnits]
 * @see [EncDisplaySettings.displayDepthUnitsTextProgression]
 */
public sealed class EncDisplayDepthUnits(
  internal val coreEncDisplayDepthUnits: CoreENCDisplayDepthUnits
) {

  /** Sounding depths will be in meters. */
  public object Meters : EncDisplayDepthUnits(CoreENCDisplayDepthUnits.METERS)

  /** Sounding depths will be in feet. */
  public object Feet : EncDisplayDepthUnits(CoreENCDisplayDepthUnits.FEET)

  /** Sounding depths will be in fathoms. */
  public object Fathoms : EncDisplayDepthUnits(CoreENCDisplayDepthUnits.FATHOMS)

  /**
   * Always returns one of the three singletons, so identity comparison is reliable.
   */
  public object Factory {
    /** Converts a [CoreENCDisplayDepthUnits] to the corresponding public [EncDisplayDepthUnits]. */
    public fun convertToPublic(
      coreEncDisplayDepthUnits: CoreENCDisplayDepthUnits
    ): EncDisplayDepthUnits {
      // Exhaustive without else, so a new core depth unit fails compilation until it is mapped
      // here.
      return when (coreEncDisplayDepthUnits) {
        CoreENCDisplayDepthUnits.METERS -> Meters
        CoreENCDisplayDepthUnits.FEET -> Feet
        CoreENCDisplayDepthUnits.FATHOMS -> Fathoms
      }
    }
  }
}
