/*
 * Runs field injection for a HiltFormsHomeActivity once its context becomes available, guarded by
 * the activity's injected flag.
 */
package app.forms;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fenvetro.worksschememonitoring.ui.activity.forms.FormsHomeActivity;

public final class FormsHomeInjectionListener implements OnContextAvailableListener {
    public final HiltFormsHomeActivity activity;

    public FormsHomeInjectionListener(HiltFormsHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltFormsHomeActivity activity = this.activity;
        // Injects only on the first callback.
        if (!activity.injected) {
            // The flag is set before injecting, so any later callback skips injection.
            activity.injected = true;
            // The component must implement FormsHomeInjector, otherwise this cast throws
            // ClassCastException.
            FormsHomeInjector injector = (FormsHomeInjector) activity.generatedComponent();
            FormsHomeActivity formsHomeActivity = (FormsHomeActivity) activity;
            injector.injectFormsHome();
        }
    }
}
