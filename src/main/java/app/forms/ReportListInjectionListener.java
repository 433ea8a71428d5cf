package app.forms;

import b.b_2;

import com.fenvetro.worksschememonitoring.ui.activity.forms.FormReportListActivity;

public final class ReportListInjectionListener implements b_2 {
    public final HiltReportListActivity activity;

    public ReportListInjectionListener(HiltReportListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HiltReportListActivity activity = this.activity;
        // Injects only on the first callback.
        if (!activity.injected) {
            // Set before injecting, so a failing injection is not retried on a later callback.
            activity.injected = true;
            // Throws ClassCastException unless the component implements ReportListInjector.
            ReportListInjector injector = (ReportListInjector) activity.a();
            FormReportListActivity reportListActivity = (FormReportListActivity) activity;
            injector.injectReportList();
        }
    }
}
