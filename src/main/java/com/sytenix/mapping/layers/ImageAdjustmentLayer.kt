package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreImageAdjustmentLayer

/**
 * A base class that provides image adjustment properties to Layers.
 */
public sealed class ImageAdjustmentLayer(internal val coreImageAdjustmentLayer: CoreImageAdjustmentLayer) :
  Layer(coreImageAdjustmentLayer) {

  /**
   * The clone is wrapped by the factory, which picks the concrete sealed subclass. The !! throws
   * if no wrapper comes back.
   */
  override fun clone(): ImageAdjustmentLayer =
    Factory.convertToPublic(coreImageAdjustmentLayer.clone() as CoreImageAdjustmentLayer)!!

  /**
   * A factory is needed because this sealed class cannot be built directly.
   */
  internal object Factory : ImageAdjustmentLayerFactory()

  /**
   * The brightness of an image.
   */
  public var brightness: Float
    get() = coreImageAdjustmentLayer.brightness
    set(value) {
      // Written straight to the core layer; no range check is made here.
      coreImageAdjustmentLayer.brightness = value
    }

  /**
   * The contrast of the image.
   */
  public var contrast: Float
    get() = coreImageAdjustmentLayer.contrast
    set(value) {
      coreImageAdjustmentLayer.contrast = value
    }

  /**
   * The gamma correction value applied to the gray scale values of the image.
   */
  public var gamma: Float
    get() = coreImageAdjustmentLayer.gamma
    set(value) {
      coreImageAdjustmentLayer.gamma = value
    }
}
