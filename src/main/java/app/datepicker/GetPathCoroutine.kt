package app.datepicker

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GetPathCoroutine(
    private val context: Context,
    private val uri: Uri?,
    private val fileName: String?
) {

     /**
      * Returns "" when uri is null or anything outside the copy fails; a failed copy is only
      * logged and still returns the path.
      */
     fun getPath(): String {
        if (uri == null) return ""
        try {
            //Create Folder in Private directory to save Uri Files i.e. Docs.
            val parentFile = File(context.filesDir.toString() + "/Docs")


            //If Folder Doesn't Exist then create it
            if (!parentFile.exists()) parentFile.mkdirs()


            //Get the extension from the MIME type of the uri.
            var extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                context.contentResolver.getType(uri)
            )
            // Fallback extension is the text after the last "." of the uri string.
            if (extension == null)
            //Otherwise take the text after the dot in the uri string
                extension = uri.toString()
                    .substring(
                        uri.toString().lastIndexOf(".") + 1
                    )


            //Get the file name of the uri
            val fileNameFromUri = context.getDisplayName(uri)

            //Create File Object
            val file: File
            // A display name takes priority over the fileName argument, and an existing file with
            // the same name in Docs is overwritten.
            file = if (!fileNameFromUri.isNullOrEmpty())
            //Create file in docs folder using the name obtained from Uri, without any directory part
                File(parentFile.absolutePath, File(fileNameFromUri).name)
            else if (!fileName.isNullOrEmpty())
            //Create file in docs folder using fileName(Method argument) and extension type
                File(parentFile.absolutePath, "$fileName.$extension")
            else {
                //File name would be current date time
                val c = Calendar.getInstance()
                val df = SimpleDateFormat("yyyy MM dd hh mm ss SSS", Locale.getDefault())
                // Spaces are removed, so the name is a run of 4+2*5+3 = 17 digits with millisecond
                // resolution.
                val formattedDate: String = df.format(c.getTime())
                    .replace(" ", "")
                File(parentFile.absolutePath, "doc_$formattedDate.$extension")
            }

            file.path

            //Create OutputStream using above created file object to write output.
            try {
                // The file is created or truncated here, so a copy that fails midway leaves a
                // partial file at the returned path.
                val fos = FileOutputStream(file)
                //Copy the content of the uri into the file
                context.contentResolver.openInputStream(uri).use { it.copyTo(fos) }
                //Flush file
                fos.flush()
                //Close OutputStream
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return file.path
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return ""
    }


}
