/*
 * Activity base that builds its Hilt activity component manager lazily and registers
 * ASDetailInjectCallback in the constructor, so injection runs once the context becomes available.
 * The callback reads and sets the injected flag and fetches the component through
 * generatedComponent, which reuses the one stored manager on every call.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ASDetailInjectBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /*
     * hilt code
     * */

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public ASDetailInjectBase() {
        addOnContextAvailableListener(new ASDetailInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means concurrent first calls create only
        // one manager, and calls after that skip the lock entirely.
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
     * subclasses cannot replace this choice.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
