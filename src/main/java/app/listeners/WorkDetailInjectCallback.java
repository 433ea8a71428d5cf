/*
 * Listener that, on the owner's first context-available signal, uses the owner's component as a
 * WorkDetailEntryPoint to run injection once.
 */
package app.listeners;

import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity;

public final class WorkDetailInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final WorkDetailInjectBase owner;

    public WorkDetailInjectCallback(WorkDetailInjectBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag is set before the cast and the inject call, so later signals skip this block
        // even if either of them throws.
        if (!owner.injected) {
            owner.injected = true;
            WorkDetailEntryPoint entryPoint = (WorkDetailEntryPoint) owner.generatedComponent();
            WorkDetailActivity activity = (WorkDetailActivity) owner;

            entryPoint.injectWorkDetailActivity();
        }
    }
}
