/*
 * Activity base that keeps one lazily built Hilt activity component manager and registers a
 * HiltInjectBaseOneInjectCallback as its context-available listener in the constructor. The
 * injected flag is public so that such a listener can read and set it, and generatedComponent
 * hands every caller the component of the same stored manager.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectBaseOne extends BaseActivity implements GeneratedComponentManager<Object> {
    /*
     * hilt code
     * */

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public HiltInjectBaseOne() {
        addOnContextAvailableListener(new HiltInjectBaseOneInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the manager once, even under
        // concurrent first calls; calls after that skip the lock.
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
     * Hilt's activity factory wraps the inherited factory; the method is final, so subclasses keep
     * this choice.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
