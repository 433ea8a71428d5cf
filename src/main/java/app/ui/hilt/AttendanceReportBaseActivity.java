/*
 * Hilt-aware base for the attendance report activity. It lazily builds an ActivityComponentManager
 * and injects once when a context becomes available. It also routes setupViews to initViews and
 * setupBinding to fetchData.
 */
package app.ui.hilt;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AttendanceReportBaseActivity extends BaseActivity
        implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    /**
     * The inject listener sets this before injecting, so later context callbacks skip injection.
     */
    public boolean injected = false;

    public AttendanceReportBaseActivity() {
        // Registered in the constructor so it is in place before the context becomes available.
        addOnContextAvailableListener(new AttendanceReportInjectListener(this));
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

    /** The attendance report's own steps, run by BaseActivity's initialize() through setupContent(). */
    public abstract void initViews();

    public abstract void fetchData();

    @Override
    public void setupViews() {
        initViews();
    }

    @Override
    public void setupBinding() {
        fetchData();
    }

    public final void setupContent() {
        initialize();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass's default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
