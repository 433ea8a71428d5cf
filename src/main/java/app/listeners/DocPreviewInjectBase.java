/*
 * Activity base that builds its Hilt activity component manager lazily and registers
 * DocPreviewInjectCallback in its constructor, so that injection runs when the context becomes
 * available. Every call to generatedComponent goes through the single manager kept in
 * componentManager.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DocPreviewInjectBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /*
     * hilt code
     * */

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public DocPreviewInjectBase() {
        addOnContextAvailableListener(new DocPreviewInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field is checked without the lock and checked again inside it, so two
        // threads racing on the first call still create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The inherited factory is wrapped by Hilt's activity factory; because the method is final,
     * subclasses cannot replace it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
