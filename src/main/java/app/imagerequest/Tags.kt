/*
 * Wraps a map from class to value; EMPTY is one shared instance with no entries.
 */
package app.imagerequest

data class Tags(val tags: Map<Class<*>, Any>) {
  companion object {
    val EMPTY: Tags = Tags(emptyMap())
  }
}
