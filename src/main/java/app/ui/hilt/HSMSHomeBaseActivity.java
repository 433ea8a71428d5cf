/*
 * Hilt-aware base for the HSMS home activity. It lazily builds an ActivityComponentManager and
 * injects once when a context becomes available. It maps four BaseActivity hooks to abstract
 * steps: setupViews to setupNavigation, setupBinding to setupDefaults, setupObservers to
 * setViewModels and setupListeners to setListeners.
 */
package app.ui.hilt;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HSMSHomeBaseActivity extends BaseActivity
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

    public HSMSHomeBaseActivity() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new HSMSHomeInjectListener(this));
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

    /** The hostel home's own steps, run by BaseActivity's initialize() through setupContent(). */
    public abstract void setupNavigation();

    public abstract void setupDefaults();

    public abstract void setViewModels();

    public abstract void setListeners();

    @Override
    public void setupViews() {
        setupNavigation();
    }

    @Override
    public void setupBinding() {
        setupDefaults();
    }

    @Override
    public void setupObservers() {
        setViewModels();
    }

    @Override
    public void setupListeners() {
        setListeners();
    }

    public final void setupContent() {
        // The public entry point; it only calls the inherited initialize().
        initialize();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass's default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
