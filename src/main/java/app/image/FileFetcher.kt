/*
 * Serves a local file to the image loader as a disk-sourced stream, with a MIME type taken from
 * its extension; the factory makes one fetcher per file.
 */
package app.image

import android.webkit.MimeTypeMap
import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class FileFetcher(@JvmField val file: File) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val source = ImageSource(file.toOkioPath(), FileSystem.SYSTEM, null, null)
        // Takes the text after the last dot, so "a.tar.gz" gives "gz" and a name with no dot gives
        // an empty extension.
        val extension = file.name.substringAfterLast('.', "")
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        return SourceResult(source, mimeType, DataSource.DISK)
    }

    class Factory : Fetcher.Factory<File> {
        override fun create(data: File, options: Options, imageLoader: ImageLoader): Fetcher {
            return FileFetcher(data)
        }
    }
}
