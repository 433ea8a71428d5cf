package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of InspectionDetailActivity: it creates the activity's Hilt component lazily, injects
 * the activity once its context is available and routes default view-model creation through Hilt.
 * Its screen names its steps observeViewModel and onClearState, and starts them with bindViews().
 */
public abstract class InspectionDetailInjectBase extends BaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InspectionDetailInjectBase() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((InspectionDetailEntryPoint) generatedComponent()).injectInspectionDetail();
            }
        });
    }

    public abstract void observeViewModel();

    public abstract void onClearState();

    @Override
    public final void setupObservers() {
        observeViewModel();
    }

    @Override
    public final void setupBinding() {
        onClearState();
    }

    public final void bindViews() {
        initialize();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
