/*
 * Listener that injects its owner once, on the first context-available signal, by way of the
 * owner's component treated as a HomeEntryPoint.
 */
package app.listeners;

import com.fenvetro.worksschememonitoring.ui.activity.HomeActivity;

public final class HomeInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HomeInjectBase owner;

    public HomeInjectCallback(HomeInjectBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag is set before injecting, so repeat signals skip this block even if injection
        // fails.
        if (!owner.injected) {
            owner.injected = true;
            HomeEntryPoint entryPoint = (HomeEntryPoint) owner.generatedComponent();
            HomeActivity activity = (HomeActivity) owner;

            entryPoint.injectHomeActivity();
        }
    }
}
