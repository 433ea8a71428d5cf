/*
 * Hilt-aware base for the selected ration items activity. It lazily builds an
 * ActivityComponentManager and injects once when a context becomes available. It maps four
 * BaseActivity hooks to abstract steps: setupViews to setupUi, setupBinding to setupData,
 * setupObservers to setupCoroutine and setupListeners to setupListener. This class declares no
 * public method of its own that calls initialize().
 */
package app.ui.hilt;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SelectedRationItemsBaseActivity extends BaseActivity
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

    public SelectedRationItemsBaseActivity() {
        // Registered in the constructor, ahead of the context becoming available.
        addOnContextAvailableListener(new SelectedRationItemsInjectListener(this));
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

    /** The ration review's own steps, run by BaseActivity's initialize(). */
    public abstract void setupUi();

    public abstract void setupData();

    public abstract void setupCoroutine();

    public abstract void setupListener();

    @Override
    public void setupViews() {
        setupUi();
    }

    @Override
    public void setupBinding() {
        setupData();
    }

    @Override
    public void setupObservers() {
        setupCoroutine();
    }

    @Override
    public void setupListeners() {
        setupListener();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass's default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
