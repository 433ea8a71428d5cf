/*
 * Hilt-aware base for the student application detail activity. It lazily builds an
 * ActivityComponentManager and injects once when a context becomes available. It maps setupViews
 * to setupToolbar and setupObservers to observeViewModel. initData is the public entry point and
 * calls the inherited initialize().
 */
package app.ui.hilt;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class StudentApplicationDetailBaseActivity extends BaseActivity
        implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * The inject listener sets this before injecting, so injection happens once.
     */
    public boolean injected = false;

    public StudentApplicationDetailBaseActivity() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new StudentApplicationDetailInjectListener(this));
    }

    /** Returns the activity component, creating its manager once with double-checked locking. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass's default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public abstract void setupToolbar();

    public abstract void observeViewModel();

    public abstract void loadData();

    /** initData() runs setupToolbar (which loads the data), observeViewModel, then setupListeners. */
    public final void initData() {
        initialize();
    }

    @Override
    public void setupViews() {
        setupToolbar();
    }

    @Override
    public void setupBinding() {
    }

    @Override
    public void setupObservers() {
        observeViewModel();
    }
}
