/*
 * Gives the inspection form list activity a lazily created ActivityComponentManager and registers
 * an InspectionFormListInjectionListener. That listener uses generatedComponent and the injected
 * flag to inject once, when the context becomes available.
 */
package app.forms;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInspectionFormListActivity extends FormListActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread which sees a non-null value also sees the fully built manager,
     * which the double-checked locking depends on.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by InspectionFormListInjectionListener on its first callback.
     */
    public boolean injected = false;

    public HiltInspectionFormListActivity() {
        addOnContextAvailableListener(new InspectionFormListInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the manager is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Every call returns the component held by the same manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
