/*
 * Holds a successful image load: the drawable and its request, the data source, the cache keys and
 * two flags. The drawable and request stay private and are exposed only through the ImageResult
 * getters.
 */
package app.imagerequest

import android.graphics.drawable.Drawable
import app.decode.DataSource
import app.memory.MemoryCache

class SuccessResult
constructor(private val drawable: Drawable, private val request: ImageRequest, val dataSource: DataSource, val memoryCacheKey: MemoryCache.Key?, val cacheKey: String?, val isSampled: Boolean, val isPlaceholderCached: Boolean) : ImageResult() {
  override fun getDrawable(): Drawable {
    return drawable
  }

  override fun getRequest(): ImageRequest {
    return request
  }

  // Equality compares all seven constructor fields by value. hashCode folds the same fields with a
  // 31 multiplier and counts null keys as 0, so equal results get equal hashes.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SuccessResult) return false
    return drawable == other.drawable &&
        request == other.request &&
        dataSource == other.dataSource &&
        memoryCacheKey == other.memoryCacheKey &&
        cacheKey == other.cacheKey &&
        isSampled == other.isSampled &&
        isPlaceholderCached == other.isPlaceholderCached
  }

  override fun hashCode(): Int {
    var result = drawable.hashCode()
    result = 31 * result + request.hashCode()
    result = 31 * result + dataSource.hashCode()
    result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
    result = 31 * result + (cacheKey?.hashCode() ?: 0)
    result = 31 * result + isSampled.hashCode()
    result = 31 * result + isPlaceholderCached.hashCode()
    return result
  }
}
