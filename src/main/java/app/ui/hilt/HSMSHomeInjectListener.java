/*
 * Injects the HSMS home activity once, when its context first becomes available.
 */
package app.ui.hilt;

import com.fenvetro.worksschememonitoring.ui.activity.hsms.HSMSHomeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HSMSHomeInjectListener implements OnContextAvailableListener {
    public final HSMSHomeBaseActivity activity;

    public HSMSHomeInjectListener(HSMSHomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // Set before injecting, so repeat callbacks do nothing.
            activity.injected = true;
            HSMSHomeInjector injector =
                    (HSMSHomeInjector) activity.generatedComponent();
            // Throws ClassCastException unless the activity is an HSMSHomeActivity.
            HSMSHomeActivity hsmsHomeActivity = (HSMSHomeActivity) activity;
            injector.injectHSMSHomeActivity();
        }
    }
}
