/*
 * Hosts a portal form page in a WebView for the form named by the intent extras. onCreate first
 * configures the WebView. It then installs a client that handles the first-load dialog and
 * reroutes window.print, a JavaScript bridge named "Android" that prints, and a chrome client that
 * answers file inputs through filePickerLauncher. Last, it builds the form URL from the intent and
 * the logged-in user and loads it through NetworkInterceptor.backendUrl. filePathCallback is
 * shared by the chrome client and the launcher: it is set when a chooser opens and cleared once
 * answered. Back presses walk the WebView history before leaving the screen.
 */
package com.fenvetro.worksschememonitoring.ui.activity.forms

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.fenvetro.worksschememonitoring.R
import app.forms.HiltWebViewActivity
import app.interceptor.NetworkInterceptor
import app.session.SessionManager
import okhttp3.HttpUrl.Companion.toHttpUrl

class FormWebViewActivity : HiltWebViewActivity() {

    /**
     * True until the first page finishes, so the loading dialog covers only the first page and not
     * later navigations.
     */
    private var firstLoad: Boolean = true
    private var id: String = ""
    private var itemName: String = ""
    private var source: String = ""
    private lateinit var webView: WebView
    /**
     * Holds the page's pending file-input request between onShowFileChooser and the picker result;
     * null when no request is open.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null


    /**
     * Registered as a field initializer, so the registration exists before the activity starts.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data: Intent? = result.data
            val resultUris = mutableListOf<Uri>()
            if (data != null) {
                // A multi-select result arrives in clipData, a single pick only in data. For
                // example, choosing three images yields three URIs from clipData.
                val clipData = data.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        resultUris.add(clipData.getItemAt(i).uri)
                    }
                } else {
                    data.data?.let {
                        resultUris.add(it)
                    }
                }
            }
            // An OK result with no URIs still answers, with an empty array.
            filePathCallback?.onReceiveValue(resultUris.toTypedArray())
        } else {
            // A cancelled pick, or one with no data, answers null, so the page's input receives no
            // files.
            filePathCallback?.onReceiveValue(null)
        }
        // Cleared so a later result cannot answer a request that is already finished.
        filePathCallback = null
    }

    override fun initViews() {


    }

    override fun initAdapters() {}
    override fun observeData() {}
    override fun bindNavigation() {}


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_webview)
        val toolbar = findViewById<Toolbar>(R.id.toolBar)!!
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        webView = findViewById<WebView>(R.id.webView)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)


        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (firstLoad) {
                    hideLoading()
                    firstLoad = false
                }

                // Hides the page footer when printing
                view?.evaluateJavascript(
                    """
                    (function() {
                        var style = document.createElement('style');
                        style.type = 'text/css';
                        style.appendChild(document.createTextNode(`@media print {
    footer {
        display: none !important;
        visibility: hidden !important;
        height: 0 !important;
    }
  

    /* Optional: Add padding to reduce overlap */
    body {
        padding-bottom: 30px;
    }

    /* Prevent header/footer margin bleed */
    html, body, div {
        margin: 0;
        padding: 0;
    }
}`));
                        document.head.appendChild(style);
                    })();
                """.trimIndent(),
                    null
                )

                // Runs after every page finishes, so the page's own window.print is replaced on
                // each page. Print calls then go through the bridge registered below as "Android".
                view?.evaluateJavascript("window.print = function() { Android.onPrint(); }", null)
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                if (firstLoad) {
                    showLoading(getString(R.string.please_wait), true)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // Every link, whatever its host, is loaded in this same WebView; returning true
                // stops the default handling of the original request.
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        webView.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun onPrint() {
                // Bridge methods are called off the main thread, so printing is posted to the UI
                // thread.
                runOnUiThread { printForm() }
            }
        }, "Android")

        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Kept so that filePickerLauncher can answer it when the picker returns.
                this@FormWebViewActivity.filePathCallback = filePathCallback
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                    // Only images are offered, and the picker may return several of them.
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // Allow multiple
                }
                return try {
                    filePickerLauncher.launch(Intent.createChooser(intent, "Select Images"))
                    true
                } catch (e: Exception) {
                    // If the chooser cannot start, the request is answered at once and cleared,
                    // and returning false tells the WebView that no chooser is open.
                    filePathCallback?.onReceiveValue(null)
                    this@FormWebViewActivity.filePathCallback = null
                    false
                }
            }
        }


        // Missing extras become empty strings; an empty source selects the branch below that sends
        // Id=0.
        itemName = intent.getStringExtra("fromName") ?: ""
        id = intent.getStringExtra("Id") ?: ""
        source = intent.getStringExtra("source") ?: ""
        supportActionBar?.title = itemName

        val data = SessionManager.getLoggedUser(this)

        // An explicit "url" extra overrides both built URLs. Otherwise the two URLs differ only in
        // the Id value: the intent id in the first, 0 in the second. Text fields are URI-encoded,
        // while ssoId, mobile and userType are not, and a null user puts "null" in each of those
        // fields.
        val url = if (source != "") {

            intent.getStringExtra("url")
                ?: "https://portal.example/DynamicForm/FillForm?Id=${id}&FormName=${Uri.encode(itemName)}&Ssouser=${data?.ssoId}&UserDes=${Uri.encode(data?.designation)}&Mno=${data?.mobile}&DispUName=${Uri.encode(data?.displayName)}&empType=${data?.userType}&ViewType=mobileView&source=$source"

        } else {

            intent.getStringExtra("url")
                ?: "https://portal.example/DynamicForm/FillForm?Id=0&FormName=${Uri.encode(itemName)}&Ssouser=${data?.ssoId}&UserDes=${Uri.encode(data?.designation)}&Mno=${data?.mobile}&DispUName=${Uri.encode(data?.displayName)}&empType=${data?.userType}&ViewType=mobileView&source=$source"
        }

        // With no logged-in user nothing is loaded, so onPageStarted never runs and the loading
        // dialog never appears.
        if (data != null) {
            // The portal's host goes to the backend that the "wsm.backend" setting names, as the API calls do.
            webView.loadUrl(NetworkInterceptor.backendUrl(url.toHttpUrl()).toString())
        }
    }

    /** The page's window.print: prints what the WebView shows, under the form's name. */
    private fun printForm() {
        // The print job and its document take the form's name; the default attributes leave paper
        // and layout choices to the print dialog.
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        printManager.print(itemName, webView.createPrintDocumentAdapter(itemName), PrintAttributes.Builder().build())
    }

    override fun onBackPressed() {
        // Back first steps through pages opened inside the WebView; it leaves the activity only
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
