/*
 * Listener that, on the first context-available signal for its owner, treats the owner's generated
 * component as an ASDetailEntryPoint and asks it to inject.
 */
package app.listeners;

import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity;

public final class ASDetailInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ASDetailInjectBase owner;

    public ASDetailInjectCallback(ASDetailInjectBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag is set before the cast and the inject call, so a later signal skips this block
        // even if either of them throws.
        if (!owner.injected) {
            owner.injected = true;
            ASDetailEntryPoint entryPoint = (ASDetailEntryPoint) owner.generatedComponent();
            ASDetailActivity activity = (ASDetailActivity) owner;

            entryPoint.injectASDetailActivity();
        }
    }
}
