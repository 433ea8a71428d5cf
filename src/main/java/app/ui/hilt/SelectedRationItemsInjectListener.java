/*
 * Injects the selected ration items activity once, when its context first becomes available.
 */
package app.ui.hilt;

import com.fenvetro.worksschememonitoring.ui.activity.hsms.SelectedRationItemsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SelectedRationItemsInjectListener implements OnContextAvailableListener {
    public final SelectedRationItemsBaseActivity activity;

    public SelectedRationItemsInjectListener(SelectedRationItemsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            // Set before injecting, so a repeated callback skips injection.
            activity.injected = true;
            SelectedRationItemsInjector injector =
                    (SelectedRationItemsInjector) activity.generatedComponent();
            // Throws ClassCastException unless the activity is a SelectedRationItemsActivity.
            SelectedRationItemsActivity selectedRationItemsActivity = (SelectedRationItemsActivity) activity;
            injector.injectSelectedRationItemsActivity();
        }
    }
}
