package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCTextGroupVisibilitySettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The visibility groupings for text on the map.
 *
 * Toggling off a grouping's visibility will hide its associated callouts.
 *
 * @property includeBerthNumber Whether this text displays on the map.
 * Text included in this group:
 *   - Berth Number
 *
 * @property includeCurrentVelocity Whether this text displays on the map.
 * Text included in this group:
 *   - Current Velocity
 *
 * @property includeGeographicNames Whether this text displays on the map.
 * Text included in this group:
 *   - Geographic Names
 *
 * @property includeHeightOfIsletOrLandFeature Whether this text displays on the map.
 * Text included in this group:
 *   - Height of Islet or Land Feature
 *
 * @property includeImportantText Whether this text displays on the map.
 * Text included in this group:
 *   - Important Text
 *
 * @property includeLightDescription Whether this text displays on the map.
 * Text included in this group:
 *   - Light Description
 *
 * @property includeMagneticVariationAndSweptDepth Whether this text displays on the map.
 * Text included in this group:
 *   - Magnetic Variation and Swept Depth
 *
 * @property includeNamesForPositionReporting Whether this text displays on the map.
 * Text included in this group:
 *   - Names for Position Reporting
 *
 * @property includeNatureOfSeabed Whether this text displays on the map.
 * Text included in this group:
 *   - Nature of Seabed
 *
 * @property includeNoteOnChartData Whether this text displays on the map.
 * Text included in this group:
 *   - Note on Chart Data
 */
public class EncTextGroupVisibilitySettings(
  internal val coreEncTextGroupVisibilitySettings: CoreENCTextGroupVisibilitySettings
) {

  /**
   * Nothing is stored here. The getter and setter forward to the core settings object, so the
   * value always reflects that object's state, including changes made through another wrapper of
   * the same core object or by resetToDefaults.
   */
  var includeBerthNumber: Boolean
    get() = coreEncTextGroupVisibilitySettings.berthNumber
    set(value) {
      // The write goes to the core object at once. This setter does not check whether the value
      // changed and raises no notification.
      coreEncTextGroupVisibilitySettings.berthNumber = value
    }

  var includeCurrentVelocity: Boolean
    get() = coreEncTextGroupVisibilitySettings.currentVelocity
    set(value) {
      coreEncTextGroupVisibilitySettings.currentVelocity = value
    }

  var includeGeographicNames: Boolean
    get() = coreEncTextGroupVisibilitySettings.geographicNames
    set(value) {
      coreEncTextGroupVisibilitySettings.geographicNames = value
    }

  var includeHeightOfIsletOrLandFeature: Boolean
    get() = coreEncTextGroupVisibilitySettings.heightOfIsletOrLandFeature
    set(value) {
      coreEncTextGroupVisibilitySettings.heightOfIsletOrLandFeature = value
    }

  var includeImportantText: Boolean
    get() = coreEncTextGroupVisibilitySettings.importantText
    set(value) {
      coreEncTextGroupVisibilitySettings.importantText = value
    }

  var includeLightDescription: Boolean
    get() = coreEncTextGroupVisibilitySettings.lightDescription
    set(value) {
      coreEncTextGroupVisibilitySettings.lightDescription = value
    }

  var includeMagneticVariationAndSweptDepth: Boolean
    get() = coreEncTextGroupVisibilitySettings.magneticVariationAndSweptDepth
    set(value) {
      coreEncTextGroupVisibilitySettings.magneticVariationAndSweptDepth = value
    }

  var includeNamesForPositionReporting: Boolean
    get() = coreEncTextGroupVisibilitySettings.namesForPositionReporting
    set(value) {
      coreEncTextGroupVisibilitySettings.namesForPositionReporting = value
    }

  var includeNatureOfSeabed: Boolean
    get() = coreEncTextGroupVisibilitySettings.natureOfSeabed
    set(value) {
      coreEncTextGroupVisibilitySettings.natureOfSeabed = value
    }

  var includeNoteOnChartData: Boolean
    get() = coreEncTextGroupVisibilitySettings.noteOnChartData
    set(value) {
      // Each setter writes only its own core flag, so toggling one text group leaves the other
      // nine untouched by this class.
      coreEncTextGroupVisibilitySettings.noteOnChartData = value
    }

  /**
   * Sets the settings to the default configuration.
   */
  public fun resetToDefaults(){
    // The default values are defined by the core object, not here. Since no property caches its
    // value, every include property reads the reset state straight after this call, with nothing
    // to refresh.
    coreEncTextGroupVisibilitySettings.resetToDefaults()
  }

  /**
   * @suppress
   */
  public object Factory : WrappingFactory<CoreENCTextGroupVisibilitySettings,
    EncTextGroupVisibilitySettings>(::EncTextGroupVisibilitySettings)

}
