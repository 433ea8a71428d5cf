package cache

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriKeyer : Keyer<Uri> {
    override fun key(uri: Uri, options: Options): String {
        // Resource URIs can resolve differently per night mode, so the mode becomes part of the key.
        return if (uri.scheme == "android.resource") {
            // A night-mode resource URI keys as "<uri>-32", since UI_MODE_NIGHT_YES is 0x20 and
            // NIGHT_NO is 0x10.
            uri.toString() + "-" + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            // Other URIs key on their string alone, whatever the configuration.
            uri.toString()
        }
    }
}
