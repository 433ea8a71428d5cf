/*
 * Listener that injects its owner once, on the first context-available signal, through the owner's
 * component treated as a WorkOrderInfoEntryPoint.
 */
package app.listeners;

import com.fenvetro.worksschememonitoring.ui.activity.WorkOrderInfoActivity;

public final class WorkOrderInfoInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final WorkOrderInfoInjectBase owner;

    public WorkOrderInfoInjectCallback(WorkOrderInfoInjectBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Because the flag is set first, a repeat signal does nothing, and a throw from the cast
        // or the inject call is not retried.
        if (!owner.injected) {
            owner.injected = true;
            WorkOrderInfoEntryPoint entryPoint = (WorkOrderInfoEntryPoint) owner.generatedComponent();
            WorkOrderInfoActivity activity = (WorkOrderInfoActivity) owner;

            entryPoint.injectWorkOrderInfoActivity();
        }
    }
}
