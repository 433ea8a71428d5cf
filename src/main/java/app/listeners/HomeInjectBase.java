/*
 * Activity base that registers HomeInjectCallback in its constructor and builds the Hilt activity
 * component manager only when generatedComponent is first called. The callback flips the injected
 * flag and then injects through the component, and every call returns the component from the same
 * stored manager.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HomeInjectBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /*
     * hilt code
     * */

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public HomeInjectBase() {
        addOnContextAvailableListener(new HomeInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null check is the fast path; the second check inside the lock makes sure
        // concurrent first callers share one manager.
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
     * Hilt's activity factory wraps the inherited factory; because the method is final, subclasses
     * cannot change it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
