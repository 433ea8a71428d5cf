/*
 * Injects the student application detail activity once, when its context first becomes available.
 */
package app.ui.hilt;

import com.fenvetro.worksschememonitoring.ui.activity.hsms.StudentApplicationDetailActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class StudentApplicationDetailInjectListener implements OnContextAvailableListener {
    public final StudentApplicationDetailBaseActivity activity;

    public StudentApplicationDetailInjectListener(StudentApplicationDetailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // Set before injecting, so repeat callbacks do nothing.
            activity.injected = true;
            // The generated component must implement StudentApplicationDetailInjector, or this
            // cast throws.
            StudentApplicationDetailInjector injector =
                    (StudentApplicationDetailInjector) activity.generatedComponent();
            // Throws ClassCastException unless the activity is a StudentApplicationDetailActivity.
            StudentApplicationDetailActivity studentApplicationDetailActivity = (StudentApplicationDetailActivity) activity;
            injector.inject();
        }
    }
}
