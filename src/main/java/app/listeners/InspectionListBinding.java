package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of InspectionListActivity (not a data binding, despite its name): it creates the
 * activity's Hilt component lazily and routes default view-model creation through Hilt. Its
 * screens name their steps initUI, initData, setupObserver and setupListener, run in that order by
 * initialize().
 */
public abstract class InspectionListBinding extends BaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    public abstract void initUI();

    public abstract void initData();

    public abstract void setupObserver();

    public abstract void setupListener();

    @Override
    public final void setupViews() {
        initUI();
    }

    @Override
    public final void setupBinding() {
        initData();
    }

    @Override
    public final void setupObservers() {
        setupObserver();
    }

    @Override
    public final void setupListeners() {
        setupListener();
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
