/*
 * Converts input by a mode fixed at construction; an input of the wrong type throws
 * ClassCastException.
 */
package app.mapping

import androidx.core.net.toUri
import coil.request.Options
import app.imagerequest.RequestData
import java.nio.ByteBuffer

class MultiMapper(
  private val type: Int // 0 = ByteArray, 1 = RequestData, else String to Uri
) : Mapper {
  override fun map(data: Any, context: Options): Any? {
    return when (type) {
      // Wraps the array without copying it.
      0 -> ByteBuffer.wrap(data as ByteArray)
      1 -> (data as RequestData).value
      else -> (data as String).toUri()
    }
  }
}
