package app.forms;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInspectionFormListActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that skips the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the listener once injection starts; never reset here.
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
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public abstract void observeViewModel();

    public abstract void onResumeHook();

    public abstract void bindListeners();

    /** Runs setupViews, observeViewModel, then bindListeners (initialize()'s order). */
    public final void init() {
        initialize();
    }

    @Override
    public void setupBinding() {
    }

    @Override
    public void setupObservers() {
        observeViewModel();
    }

    @Override
    public void setupListeners() {
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeHook();
    }
}
