/*
 * Performs field injection for a HiltReportListActivity on the first context-available callback,
 * using the activity's injected flag to skip any repeat.
 */
package app.forms;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fenvetro.worksschememonitoring.ui.activity.forms.FormReportListActivity;

public final class ReportListInjectionListener implements OnContextAvailableListener {
    public final HiltReportListActivity activity;

    public ReportListInjectionListener(HiltReportListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltReportListActivity activity = this.activity;
        // Injects only on the first callback.
        if (!activity.injected) {
            // The flag is set before the component is fetched, so later callbacks return early.
            activity.injected = true;
            ReportListInjector injector = (ReportListInjector) activity.generatedComponent();
            // Throws ClassCastException if the activity is not a FormReportListActivity.
            FormReportListActivity reportListActivity = (FormReportListActivity) activity;
            injector.injectReportList();
        }
    }
}
