/*
 * Injects the final expenditure list activity once, when its context first becomes available.
 */
package app.ui.hilt;

import com.fenvetro.worksschememonitoring.ui.activity.hsms.FinalExpenditureListActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FinalExpenditureInjectListener implements OnContextAvailableListener {
    public final FinalExpenditureBaseActivity activity;

    public FinalExpenditureInjectListener(FinalExpenditureBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // Set before injecting, so repeat callbacks skip injection.
            activity.injected = true;
            // The generated component must implement FinalExpenditureInjector, or this cast
            // throws.
            FinalExpenditureInjector injector =
                    (FinalExpenditureInjector) activity.generatedComponent();
            // Throws ClassCastException unless the activity is a FinalExpenditureListActivity.
            FinalExpenditureListActivity finalExpenditureListActivity = (FinalExpenditureListActivity) activity;
            injector.injectFinalExpenditureListActivity();
        }
    }
}
