package app.forms;

import com.fenvetro.worksschememonitoring.ui.base.BaseActivity;

/**
 * The form lists' template (inspection and other forms) on BaseActivity: init() runs setupViews,
 * observeViewModel, then bindListeners; onResumeHook runs on every resume.
 */
public abstract class FormListActivity extends BaseActivity {

    public abstract void observeViewModel();

    public abstract void onResumeHook();

    public abstract void bindListeners();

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
