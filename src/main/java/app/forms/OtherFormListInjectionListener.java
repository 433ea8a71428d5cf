package app.forms;

import b.b_2;

import com.fenvetro.worksschememonitoring.ui.activity.forms.OtherFormListActivity;

public final class OtherFormListInjectionListener implements b_2 {
    public final HiltOtherFormListActivity activity;

    public OtherFormListInjectionListener(HiltOtherFormListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HiltOtherFormListActivity activity = this.activity;
        // Injects only on the first callback.
        if (!activity.injected) {
            // Set before injecting, so a failing injection is not retried on a later callback.
            activity.injected = true;
            // Throws ClassCastException unless the component implements OtherFormListInjector.
            OtherFormListInjector injector = (OtherFormListInjector) activity.a();
            OtherFormListActivity otherFormListActivity = (OtherFormListActivity) activity;
            injector.injectOtherFormList();
        }
    }
}
