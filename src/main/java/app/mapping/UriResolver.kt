package app.mapping

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import app.imageloader.isAndroidAsset
import coil.request.Options
import java.io.File

/**
 * Converts a [Uri] into a [File] (type 0) or into an 'android.resource://' [Uri] with an inlined resource id.
 */
class UriResolver(
  private val type: Int // 0 = File, else Uri
) : Mapper {
  override fun map(data: Any, context: Options): Any? {
    return if (type == 0) {
      val uri = data as Uri
      // Asset URIs map to null before the scheme check, so they never become a File.
      if (uri.isAndroidAsset()) return null

      // Nothing to do. The Uri doesn't represent a file.
      val scheme = uri.scheme
      if (scheme != null && scheme != "file") return null
      val path = uri.path.orEmpty()

      // A path that is not absolute or has no segments, such as "photo.png", is not taken as a file.
      if (!path.startsWith('/') || uri.pathSegments.firstOrNull() == null) {
        return null
      }

      // With no scheme, the whole string is the path: "/sdcard/a.png" becomes
      // File("/sdcard/a.png").
      if (uri.scheme == "file") uri.path?.let(::File) else File(uri.toString())
    } else {
      val uri = data as Uri
      // Only android.resource URIs are rewritten; every other scheme maps to null.
      if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

      // Nothing to do. The resource id is already inlined.
      if (uri.authority.isNullOrBlank() || uri.pathSegments.size != 2) return null

      // Resolve the resource id.
      val context = context.context
      val packageName = uri.authority.orEmpty()
      // Throws NameNotFoundException if the authority names a package that is not installed.
      val resources = context.packageManager.getResourcesForApplication(packageName)
      val id = resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], packageName)

      // Ensure the resource id is valid.
      check(id != android.content.res.Resources.ID_NULL) { "Invalid android.resource URI: $uri" }

      "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id".toUri()
    }
  }
}
