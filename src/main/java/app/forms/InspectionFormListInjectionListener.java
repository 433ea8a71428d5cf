/*
 * Performs field injection for a HiltInspectionFormListActivity when its context becomes
 * available, at most once per activity, as tracked by the activity's injected flag.
 */
package app.forms;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fenvetro.worksschememonitoring.ui.activity.forms.InspectionFormListActivity;

public final class InspectionFormListInjectionListener implements OnContextAvailableListener {
    public final HiltInspectionFormListActivity activity;

    public InspectionFormListInjectionListener(HiltInspectionFormListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltInspectionFormListActivity activity = this.activity;
        // Injects only on the first callback.
        if (!activity.injected) {
            // Marked before injecting, so any later callback sees true and returns.
            activity.injected = true;
            // Throws ClassCastException unless the component implements
            // InspectionFormListInjector.
            InspectionFormListInjector injector = (InspectionFormListInjector) activity.generatedComponent();
            // Also throws ClassCastException if the activity is not an InspectionFormListActivity.
            InspectionFormListActivity inspectionFormListActivity = (InspectionFormListActivity) activity;
            injector.injectInspectionFormList();
        }
    }
}
