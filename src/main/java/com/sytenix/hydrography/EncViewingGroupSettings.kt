package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCViewingGroupSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Settings for user display preferences for the viewing groups.
 *
 * @property includeAllIsolatedDangers Whether this viewing group displays on the map.
 *
 * @property includeArchipelagicSeaLanes Whether this viewing group displays on the map.
 *
 * @property includeBoundariesAndLimits Whether this viewing group displays on the map.
 *
 * @property includeBuoysBeaconsAidsToNavigation Whether this viewing group displays on the map.
 *
 * @property includeBuoysBeaconsStructures Whether this viewing group displays on the map.
 *
 * @property includeChartScaleBoundaries Whether this viewing group displays on the map.
 *
 * @property includeDepthContours Whether this viewing group displays on the map.
 *
 * @property includeDryingLine Whether this viewing group displays on the map.
 *
 * @property includeLights Whether this viewing group displays on the map.
 *
 * @property includeMagneticVariation Whether this viewing group displays on the map.
 *
 * @property includeOtherMiscellaneous Whether this viewing group displays on the map.
 *
 * @property includeProhibitedAndRestrictedAreas Whether this viewing group displays on the map.
 *
 * @property includeSeabed Whether this viewing group displays on the map.
 *
 * @property includeShipsRoutingSystemsAndFerryRoutes Whether this viewing group displays on the map.
 *
 * @property includeSpotSoundings Whether this viewing group displays on the map.
 *
 * @property includeStandardMiscellaneous Whether this viewing group displays on the map.
 *
 * @property includeSubmarineCablesAndPipelines Whether this viewing group displays on the map.
 *
 * @property includeTidal Whether this viewing group displays on the map.
 */
public class EncViewingGroupSettings(
  internal val coreEncViewingGroupSettings: CoreENCViewingGroupSettings
){

  /**
   * No property in this class has a backing field. Each getter and setter forwards to the matching
   * flag on the core viewing group settings, so the state lives only in that object and is shared
   * with anything else that holds it.
   */
  var includeAllIsolatedDangers: Boolean
   get() = coreEncViewingGroupSettings.allIsolatedDangers
   set(value) {
     // Assigning a value writes it to the core object immediately. There is no change check,
     // batching or notification on this side.
     coreEncViewingGroupSettings.allIsolatedDangers = value
   }

  var includeArchipelagicSeaLanes: Boolean
    get() = coreEncViewingGroupSettings.archipelagicSeaLanes
    set(value) {
      coreEncViewingGroupSettings.archipelagicSeaLanes = value
    }

  var includeBoundariesAndLimits: Boolean
    get() = coreEncViewingGroupSettings.boundariesAndLimits
    set(value) {
      coreEncViewingGroupSettings.boundariesAndLimits = value
    }

  /**
   * This property and includeBuoysBeaconsStructures map to separate core flags, so setting one
   * here never writes the other.
   */
  var includeBuoysBeaconsAidsToNavigation: Boolean
    get() = coreEncViewingGroupSettings.buoysBeaconsAidsToNavigation
    set(value) {
      coreEncViewingGroupSettings.buoysBeaconsAidsToNavigation = value
    }

  var includeBuoysBeaconsStructures: Boolean
    get() = coreEncViewingGroupSettings.buoysBeaconsStructures
    set(value) {
      coreEncViewingGroupSettings.buoysBeaconsStructures = value
    }

  var includeChartScaleBoundaries: Boolean
    get() = coreEncViewingGroupSettings.chartScaleBoundaries
    set(value) {
      coreEncViewingGroupSettings.chartScaleBoundaries = value
    }

  var includeDepthContours: Boolean
    get() = coreEncViewingGroupSettings.depthContours
    set(value) {
      coreEncViewingGroupSettings.depthContours = value
    }

  var includeDryingLine: Boolean
    get() = coreEncViewingGroupSettings.dryingLine
    set(value) {
      coreEncViewingGroupSettings.dryingLine = value
    }

  var includeLights: Boolean
    get() = coreEncViewingGroupSettings.lights
    set(value) {
      coreEncViewingGroupSettings.lights = value
    }

  /**
   * This viewing group flag is separate from includeMagneticVariationAndSweptDepth in
   * EncTextGroupVisibilitySettings, which is backed by a different core object type.
   */
  var includeMagneticVariation: Boolean
    get() = coreEncViewingGroupSettings.magneticVariation
    set(value) {
      coreEncViewingGroupSettings.magneticVariation = value
    }

  var includeOtherMiscellaneous: Boolean
    get() = coreEncViewingGroupSettings.otherMiscellaneous
    set(value) {
      coreEncViewingGroupSettings.otherMiscellaneous = value
    }

  var includeProhibitedAndRestrictedAreas: Boolean
    get() = coreEncViewingGroupSettings.prohibitedAndRestrictedAreas
    set(value) {
      coreEncViewingGroupSettings.prohibitedAndRestrictedAreas = value
    }

  var includeSeabed: Boolean
    get() = coreEncViewingGroupSettings.seabed
    set(value) {
      coreEncViewingGroupSettings.seabed = value
    }

  var includeShipsRoutingSystemsAndFerryRoutes: Boolean
    get() = coreEncViewingGroupSettings.shipsRoutingSystemsAndFerryRoutes
    set(value) {
      coreEncViewingGroupSettings.shipsRoutingSystemsAndFerryRoutes = value
    }

  var includeSpotSoundings: Boolean
    get() = coreEncViewingGroupSettings.spotSoundings
    set(value) {
      coreEncViewingGroupSettings.spotSoundings = value
    }

  /**
   * includeStandardMiscellaneous and includeOtherMiscellaneous are backed by different core flags
   * and can be set independently here.
   */
  var includeStandardMiscellaneous: Boolean
    get() = coreEncViewingGroupSettings.standardMiscellaneous
    set(value) {
      coreEncViewingGroupSettings.standardMiscellaneous = value
    }

  var includeSubmarineCablesAndPipelines: Boolean
    get() = coreEncViewingGroupSettings.submarineCablesAndPipelines
    set(value) {
      coreEncViewingGroupSettings.submarineCablesAndPipelines = value
    }

  var includeTidal: Boolean
    get() = coreEncViewingGroupSettings.tidal
    set(value) {
      coreEncViewingGroupSettings.tidal = value
    }

  /**
   * Sets the settings to the default configuration.
   */
  public fun resetToDefaults() {
    // Defaults are defined by the core object. Because nothing is cached here, all eighteen
    // include properties read the reset values as soon as this returns.
    coreEncViewingGroupSettings.resetToDefaults()
  }

  /**
   * @suppress
   */
  public object Factory : WrappingFactory<CoreENCViewingGroupSettings,
    EncViewingGroupSettings>(::EncViewingGroupSettings)

}
