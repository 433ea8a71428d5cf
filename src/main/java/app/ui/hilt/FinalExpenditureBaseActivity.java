package app.ui.hilt;

import androidx.lifecycle.q0_2;

import androidx.appcompat.app.AppCompatActivity;

import hilt.GeneratedComponentHolder;

import viewmodel.ViewModelFactoryHelper;

public abstract class FinalExpenditureBaseActivity extends AppCompatActivity
        implements GeneratedComponentHolder {

    /**
     * The lock and the volatile field make sure the component manager is created at most once
     * across threads.
     */
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;

    public FinalExpenditureBaseActivity() {
        // Injection is deferred until the context becomes available, through the registered
        // listener.
        o(new FinalExpenditureInjectListener(this));
    }

    /** Returns the activity component, creating its manager once with double-checked locking. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final q0_2.b_2 f() {
        // Wraps the default ViewModel factory with the helper's activity factory.
        return ViewModelFactoryHelper.getActivityFactory(
                this, super.f());
    }
}
