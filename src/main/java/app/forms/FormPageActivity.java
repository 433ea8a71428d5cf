package app.forms;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;

/**
 * The template of the form page and report list screens on BaseActivity: initialize() runs
 * initViews, initAdapters, observeData, then bindNavigation.
 */
public abstract class FormPageActivity extends BaseActivity {

    public abstract void initViews();

    public abstract void initAdapters();

    public abstract void observeData();

    public abstract void bindNavigation();

    @Override
    public void setupViews() {
        initViews();
    }

    @Override
    public void setupBinding() {
        initAdapters();
    }

    @Override
    public void setupObservers() {
        observeData();
    }

    @Override
    public void setupListeners() {
        bindNavigation();
    }
}
