package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/** Base of the binding of item_doc_webview: a layout holding one WebView. */
public abstract class AbstractWebViewBinding extends ViewDataBinding {
    public final WebView webView;

    protected AbstractWebViewBinding(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }
}
