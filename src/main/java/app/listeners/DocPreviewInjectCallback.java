/*
 * Listener that, on the owner's first context-available signal, uses the owner's generated
 * component as a DocPreviewEntryPoint to run injection.
 */
package app.listeners;

import com.fenvetro.worksschememonitoring.ui.activity.DocPreviewActivity;

public final class DocPreviewInjectCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final DocPreviewInjectBase owner;

    public DocPreviewInjectCallback(DocPreviewInjectBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // Because the flag is set first, any later signal on the same instance does nothing, even
        // when the cast or the inject call throws.
        if (!owner.injected) {
            owner.injected = true;
            DocPreviewEntryPoint entryPoint = (DocPreviewEntryPoint) owner.generatedComponent();
            DocPreviewActivity activity = (DocPreviewActivity) owner;

            entryPoint.injectDocPreviewActivity();
        }
    }
}
