package app.mapping

import coil.request.Options

/**
 * An interface to transform input data into another form.
 */
interface Mapper {
  /**
   * Implementations return null when the data is not theirs to convert.
   */
  fun map(data: Any, context: Options): Any?
}
