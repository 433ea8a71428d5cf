/*
 * Gives LoadableImage a plain string form: it encodes the image's uri and rebuilds an image from a
 * decoded string.
 */
package com.sytenix.internal.io

import com.sytenix.portal.LoadableImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LoadableImageSerializer : KSerializer<LoadableImage> {

  override fun deserialize(decoder: Decoder): LoadableImage = LoadableImage(decoder.decodeString())

  /**
   * A LoadableImage whose uri is null cannot be encoded, because the !! throws
   * NullPointerException.
   */
  override fun serialize(encoder: Encoder, value: LoadableImage) = encoder.encodeString(value.uri!!)

  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor(
      serialName =  "LoadableImage",
      kind = PrimitiveKind.STRING
    )
}
