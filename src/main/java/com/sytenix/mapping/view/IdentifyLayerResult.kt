package com.sytenix.mapping.view

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreIdentifyLayerResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.layers.LayerContent
import com.sytenix.mapping.popup.Popup

/**
 * Result of an identify operation on a given layer content.
 */
public class IdentifyLayerResult(internal val coreIdentifyLayerResult: CoreIdentifyLayerResult) {
  /**
   * Like the overlay result, this caches only non-null values. A missing error is looked up again
   * on every read.
   */
  private var _error: Throwable? = null
  private var _layerContent: LayerContent? = null

  /**
   * Error thrown when performing the identify operation on a given layer content.
   */
  public val error: Throwable?
    get() {
      if (_error == null) {
        _error = coreIdentifyLayerResult.error?.convertToPublic()
      }
      return _error
    }

  /**
   * Returns the identified GeoElements, if any, for a given layer content.
   */
  public val geoElements: List<GeoElement>
    get() = coreIdentifyLayerResult.geoElements.convertToPublic()

  /**
   * The layer content identified in [IdentifyLayerResult].
   */
  public val layerContent: LayerContent
    get() {
      if (_layerContent == null) {
        // The !! throws NullPointerException on a null conversion. The cast throws
        // ClassCastException if the converted object is not LayerContent.
        _layerContent = coreIdentifyLayerResult.layerContent.convertToPublic<LayerContent>()!! as LayerContent
      }
      return _layerContent!!
    }

  /**
   * Returns the popups related to the identified GeoElements, if any, for a given layer content.
   */
  public val popups: List<Popup>
    get() = coreIdentifyLayerResult.popups.convertToPublic()

  /**
   * Returns the identify results for any layer content
   * within the identified [layerContent].
   */
  public val sublayerResults: List<IdentifyLayerResult>
    get() = coreIdentifyLayerResult.sublayerResults.convertToPublic()

  /**
   * Indicates whether the transfer limit was reached.
   */
  public val isTransferLimitExceeded: Boolean
    get() = coreIdentifyLayerResult.isTransferLimitExceeded

  /**
   * This wraps a core result by calling the constructor with it.
   */
  public object Factory : WrappingFactory<CoreIdentifyLayerResult, IdentifyLayerResult>(::IdentifyLayerResult)
}
