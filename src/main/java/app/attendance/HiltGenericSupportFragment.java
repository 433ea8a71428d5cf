package app.attendance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import checks.ContextActivityChecker;
import factory.ViewModelFactoryHelper;
import component.GeneratedComponentHolder;

/**
 * Base for ActionPointFragment. The injection casts fail for any concrete subclass of another
 * type.
 */
public abstract class HiltGenericSupportFragment extends androidx.fragment.app.o_2 implements GeneratedComponentHolder {
    /**
     * This is set before injecting, so A and z together inject at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            // This throws ClassCastException unless the component implements
            // ActionPointFragmentInjector and this is an ActionPointFragment.
            ActionPointFragmentInjector injector = (ActionPointFragmentInjector) generatedComponent();
            ActionPointFragment self = (ActionPointFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater G(Bundle savedInstanceState) {
        LayoutInflater phoneInflater = super.G(savedInstanceState);
        // Views inflated through the returned inflater see a FragmentContextWrapper bound to this
        // fragment.
        return phoneInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(phoneInflater, this));
    }

    // Context wrapper support
    public boolean contextWrapperReady;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public final void initializeContextWrapper() {
        // The wrapper is built once. The readiness flag records the isActivity result for the
        // first base context only.
        if (contextWrapper == null) {
            Context base = super.m();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(base, this);
            contextWrapperReady = ContextActivityChecker.isActivity(super.m());
        }
    }

    @Override
    public final Context m() {
        // This returns null only while contextWrapperReady is false. Otherwise the wrapper is
        // created if needed and returned.
        if (super.m() == null && !contextWrapperReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    // Component holder implementation
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Only the first callers take the lock. Later calls read the field directly.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.q0_2.b_2 f() {
        return ViewModelFactoryHelper.createFactory(this, super.f());
    }

    @Override
    public final void z(Activity activity) {
        T = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // The condition holds only when no wrapper exists yet or the existing wrapper resolves to
        // this same Activity.
        androidx.databinding.a_2.o(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Injection also runs here under the same flag, so whichever of A or z runs first does it.
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ActionPointFragmentInjector injector = (ActionPointFragmentInjector) generatedComponent();
            ActionPointFragment self = (ActionPointFragment) this;
            injector.injectFragment();
        }
    }
}
