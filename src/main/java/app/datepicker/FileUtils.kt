package app.datepicker

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Throws(IOException::class)
fun InputStream?.copyTo(fileOutputStream: FileOutputStream) {
    // Only the output stream is closed here. A null input leaves an empty file.
    fileOutputStream.use { outStream ->
        this?.copyTo(outStream, DEFAULT_BUFFER_SIZE)
    }
}

/**
 * Runs on the IO dispatcher. A null or empty path, or an unreadable file, gives an empty string.
 */
suspend fun String?.getBase64FromPath(): String = withContext(Dispatchers.IO) {
    if (this@getBase64FromPath.isNullOrEmpty()) {
        ""
    } else {
        val file = File(this@getBase64FromPath)
        val bytes = runCatching {
            file.readBytes()
        }.getOrNull()

        bytes?.let {
            Base64.getEncoder().encodeToString(it)
        } ?: ""
    }
}

fun getFileNameFromUrl(url: String): String {
    val fileName = url.substring(url.lastIndexOf('/') + 1)
    // The name is returned whole, extension included, or without one when it has none.
    return fileName
}

fun String.substringAfterDot(): String {
    // The result keeps the dot: "a.tar.gz" gives ".gz". A string with no dot throws.
    return substring(lastIndexOf("."))
}

fun Context.getDisplayName(uri: Uri?): String? {
    // A null uri gives an empty string, while a query that returns no cursor gives null.
    if (uri == null) return ""
    return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val nameIndex: Int = cursor.getColumnIndex("_display_name")
        cursor.moveToFirst()
        cursor.getString(nameIndex)
    }
}

/** The picked file's path: its copy in the app's Docs folder, as [loadUri] makes it. */
suspend fun Context.GetPathCoroutine(uri: Uri): String = loadUri(uri)

/** Copies the picked file at [uri] into the app's Docs folder and gives the copy's path. */
suspend fun Context.loadUri(uri: Uri): String = withContext(Dispatchers.IO) {
    GetPathCoroutine(this@loadUri, uri, "").getPath()
}
