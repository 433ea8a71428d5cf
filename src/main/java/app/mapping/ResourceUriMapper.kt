/*
 * Turns an integer resource id into an android.resource Uri naming this app's package, or returns
 * null when the id is not a known resource.
 */
package app.mapping

import android.content.ContentResolver
import android.content.res.Resources
import androidx.core.net.toUri
import coil.request.Options

class ResourceUriMapper : Mapper {
  override fun map(data: Any, context: Options): Any? {
    val context = context.context
    val resourceId = (data as Number).toInt()
    val isResourceType = try {
      // getResourceEntryName fails if the resource ID isn't found.
      context.resources.getResourceEntryName(resourceId) != null
    } catch (e: Resources.NotFoundException) {
      // Unknown ids map to null rather than an error.
      false
    }
    return if (isResourceType) "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resourceId".toUri() else null
  }
}
