/*
 * Holds a file's Uri, name, path and document types; toString prints only Uri and name.
 */
package app.model

import android.net.Uri

data class FileAttachment(
    val uri: Uri? = null,
    val fileName: String? = "",
    val filePath: String? = null,
    val items: ArrayList<TsDocType>? = null
) {
    override fun toString(): String {
        return "uri=$uri, fileName=$fileName"
    }
}
