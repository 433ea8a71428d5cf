package app.forms;

import b.b_2;

import com.fenvetro.worksschememonitoring.ui.activity.forms.FormWebViewActivity;

public final class WebViewInjectionListener implements b_2 {
    public final HiltWebViewActivity activity;

    public WebViewInjectionListener(HiltWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HiltWebViewActivity activity = this.activity;
        // Injects only on the first callback.
        if (!activity.injected) {
            // Set before injecting, so a failing injection is not retried later.
            activity.injected = true;
            // Throws ClassCastException unless the component implements WebViewInjector.
            WebViewInjector injector = (WebViewInjector) activity.a();
            FormWebViewActivity webViewActivity = (FormWebViewActivity) activity;
            injector.injectWebView();
        }
    }
}
