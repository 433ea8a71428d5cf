/*
 * Injects its owner activity when a context arrives, by casting the owner's generated component to
 * TenderDetailEntryPoint.
 */
package app.listeners;

/** Injects TenderDetailActivity, HiltInjectBaseOne's one screen, once its context is available. */
public final class HiltInjectBaseOneInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltInjectBaseOne owner;

    public HiltInjectBaseOneInjectCallback(HiltInjectBaseOne owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag is set before injecting, so a repeat callback on the same owner skips
        // injection.
        if (!owner.injected) {
            owner.injected = true;
            ((TenderDetailEntryPoint) owner.generatedComponent()).injectTenderDetail();
        }
    }
}
