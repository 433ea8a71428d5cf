/*
 * Acts as a WebViewClient that, once a page finishes loading, sends the web view's content to the
 * Android print service. The job is titled with the app name followed by "Monthly Attendance".
 */
package app.attendance

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenvetro.worksschememonitoring.R

class MonthlyAttendancePrintClient(
    private val fragment: MonthlyAttendanceFragment,
    private val webView: WebView
) : WebViewClient() {

    /**
     * Each call starts a new print job with default attributes. It prints from the constructor's
     * webView rather than v, so this client should be set on that same view.
     */
    override fun onPageFinished(v: WebView?, url: String?) {
        val printManager = fragment.requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAttributes = PrintAttributes.Builder().build()
        val adapter = webView.createPrintDocumentAdapter("MonthlyAttendance")

        printManager.print(
            "${fragment.requireContext().getString(R.string.app_name)} Monthly Attendance",
            adapter,
            printAttributes
        )
    }
}
