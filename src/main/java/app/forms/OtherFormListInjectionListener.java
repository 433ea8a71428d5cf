/*
 * Injects a HiltOtherFormListActivity once its context is available, and skips all later callbacks
 * through the activity's injected flag.
 */
package app.forms;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fenvetro.worksschememonitoring.ui.activity.forms.OtherFormListActivity;

public final class OtherFormListInjectionListener implements OnContextAvailableListener {
    public final HiltOtherFormListActivity activity;

    public OtherFormListInjectionListener(HiltOtherFormListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltOtherFormListActivity activity = this.activity;
        // Injects only on the first callback.
        if (!activity.injected) {
            // Set first, so that a second callback returns without injecting again.
            activity.injected = true;
            // The activity component has to implement OtherFormListInjector, or this cast throws
            // ClassCastException.
            OtherFormListInjector injector = (OtherFormListInjector) activity.generatedComponent();
            OtherFormListActivity otherFormListActivity = (OtherFormListActivity) activity;
            injector.injectOtherFormList();
        }
    }
}
