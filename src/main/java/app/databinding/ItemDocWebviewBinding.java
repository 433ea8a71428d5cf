package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/** Base of the binding of item_doc_webview: a layout holding one WebView. */
public abstract class ItemDocWebviewBinding extends ViewDataBinding {
    public final WebView webView;

    protected ItemDocWebviewBinding(Object bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }
}
