/*
 * Shows a document in a WebView, using the URL passed under "args_document_url", and adds a
 * toolbar action that hands the same URL to the system DownloadManager. onCreate inflates the
 * binding and then calls initialize() from the base class, whose setup hooks read binding. The URL
 * is read lazily from the intent extras and is shared by the preview and the download path.
 * Launcher builds the intent that carries the URL.
 */
package com.fenvetro.worksschememonitoring.ui.activity

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.ActivityDocPreviewBinding
import app.listeners.DocPreviewInjectBase
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.base.BaseActivity
import java.net.URLEncoder

class DocPreviewActivity : DocPreviewInjectBase() {

    private lateinit var binding: ActivityDocPreviewBinding

    /**
     * Lazy, so the extras are read on first use. It is null when the extra is absent; the preview
     * then loads an empty URL and the download action returns without queuing anything.
     */
    private val documentUrl: String? by lazy { intent.extras?.getString("args_document_url") }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        setSupportActionBar(binding.toolbar)
        val encodedDocumentUrl = URLEncoder.encode(documentUrl)

        // The wide viewport with overview mode fits the page to the screen width, and pinch zoom
        // stays on while the on-screen zoom buttons are hidden.
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled           = true
        webSettings.builtInZoomControls         = true
        webSettings.displayZoomControls         = false
        webSettings.loadWithOverviewMode        = true
        webSettings.useWideViewPort             = true
        webSettings.domStorageEnabled           = true
        webSettings.allowFileAccess             = true
        webSettings.loadsImagesAutomatically    = true

        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient   = WebViewClient()
        // A null URL falls back to an empty string instead of throwing.
        binding.webView.loadUrl(documentUrl ?: "")
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
    }

    override fun setupObservers() {

    }

    override fun setupBinding() {
    }

    override fun setupListeners() {
        // Hides the progress bar once a page has finished loading. Assigning this client replaces
        // any client set earlier on the same WebView.
        binding.webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it is assigned before initialize() and anything reading it
        // afterwards does not throw.
        binding = ActivityDocPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_download, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menuDownload -> {
                // Returns false without queuing a download when no URL was passed.
                val url = documentUrl ?: return false
                val downloadManager = getSystemService(DownloadManager::class.java)
                val title = url.substring(url.lastIndexOf('/') + 1)

                val downloadUri = Uri.parse(url)
                val request = DownloadManager.Request(downloadUri).apply {
                    setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                    )
                    setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    )
                    setTitle(title)
                    // Saves under the public Downloads folder with the title as the file name. A
                    // notification shows while the download runs and after it completes.
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        "$title")
                }

                // getSystemService may return null, in which case nothing is queued.
                downloadManager?.enqueue(request)
            }
        }
        // The super result is returned for every item, including after a download was queued.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val REQUEST_NONE = 0
    }

    object Launcher {
        /**
         * Puts the URL under the same key that documentUrl reads.
         */
        fun start(context: BaseActivity, url: String) {
            context.startActivity(Intent(context, DocPreviewActivity::class.java)
                .putExtra("args_document_url", url))
        }
    }
}
