/*
 * Activity base that builds its Hilt activity component manager lazily and registers
 * WorkOrderInfoInjectCallback in the constructor, so injection happens when the context becomes
 * available. The callback sets the injected flag first and then injects through
 * generatedComponent, which returns the component of the single stored manager.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WorkOrderInfoInjectBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /*
     * hilt code
     * */

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public WorkOrderInfoInjectBase() {
        addOnContextAvailableListener(new WorkOrderInfoInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field is checked once without the lock and once inside it, so concurrent
        // first callers end up sharing one manager, and calls after that skip the lock.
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
     * subclasses cannot swap the factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
