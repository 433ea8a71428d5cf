package app.image

import android.webkit.MimeTypeMap
import app.imagerequest.FetchContext
import filesystem.FileSystem
import filesystem.Path
import java.io.File
import source.DataSource
import source.FileSource

class FileFetcher(@JvmField val file: File) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val source = FileSource(Path.fromFile(file), FileSystem.SYSTEM, null, null)
        // With no dot the extension is empty; for "a.tar.gz" it is "gz". An unknown extension
        // yields a null MIME type.
        val extension = file.name.substringAfterLast('.', "")
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        return SourceResult(source, mimeType, DataSource.DISK)
    }

    class Factory : Fetcher.Factory<File> {
        override fun create(data: File, options: FetchContext): Fetcher {
            return FileFetcher(data)
        }
    }
}
