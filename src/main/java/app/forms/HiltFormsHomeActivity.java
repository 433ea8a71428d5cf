package app.forms;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Unlike the sibling form activities, this one extends e.d_2 rather than BaseActivity.
 */
public abstract class HiltFormsHomeActivity extends e.d_2 implements kc.b_2 {
    /**
     * Volatile so a thread that skips the lock sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFormsHomeActivity() {
        o(new FormsHomeInjectionListener(this));
    }

    @Override
    public final Object a() {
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
    public final ViewModelProvider.Factory f() {
        // Passes the inherited factory to hc.a_2.a and returns that result.
        return hc.a_2.a(this, super.f());
    }
}
