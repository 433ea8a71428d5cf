/*
 * Injects a HiltWebViewActivity the first time its context becomes available, and uses the
 * activity's injected flag to ignore later callbacks.
 */
package app.forms;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fenvetro.worksschememonitoring.ui.activity.forms.FormWebViewActivity;

public final class WebViewInjectionListener implements OnContextAvailableListener {
    public final HiltWebViewActivity activity;

    public WebViewInjectionListener(HiltWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltWebViewActivity activity = this.activity;
        // Injects only on the first callback.
        if (!activity.injected) {
            activity.injected = true;
            // The component must implement WebViewInjector, otherwise this cast throws
            // ClassCastException.
            WebViewInjector injector = (WebViewInjector) activity.generatedComponent();
            // Fails the same way if the activity is not a FormWebViewActivity.
            FormWebViewActivity webViewActivity = (FormWebViewActivity) activity;
            injector.injectWebView();
        }
    }
}
