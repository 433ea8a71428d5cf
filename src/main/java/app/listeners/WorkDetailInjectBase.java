/*
 * Activity base that registers WorkDetailInjectCallback in its constructor and creates the Hilt
 * activity component manager only on the first generatedComponent call. The callback sets the
 * injected flag and injects through that component, and later calls reuse the same stored manager.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WorkDetailInjectBase extends BaseActivity implements GeneratedComponentManager<Object> {
    /*
     * hilt code
     * */

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public WorkDetailInjectBase() {
        addOnContextAvailableListener(new WorkDetailInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates exactly one manager even when
        // threads race on the first call; later calls skip the lock.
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
     * Hilt's activity factory wraps the inherited factory; final, so subclasses cannot override
     * it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
