/*
 * Hilt support for a plain AndroidX fragment. The first attach wraps the host context, lazily
 * creates a FragmentComponentManager, and has the component, cast to ActionPointFragmentInjector,
 * run injectFragment. getContext and onGetLayoutInflater expose contexts wrapped for this
 * fragment, and the default view model factory is passed through DefaultViewModelFactories. These
 * methods share the wrapper, its ready flag, the injected flag and the lock-guarded manager.
 */
package app.attendance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for AttendanceDateFragment. The injection casts fail for any concrete subclass of another
 * type.
 */
public abstract class HiltGenericSupportFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
    /**
     * Flipped before the casts, so neither a failed cast nor a repeated attach runs the injection
     * a second time.
     */
    public boolean injected = false;

    /**
     * For an AndroidX Fragment, super.onAttach(context) calls onAttach(Activity) when the host has
     * an activity. In that case injection already happens there and this block finds injected
     * true; initializeContextWrapper then does nothing because the wrapper exists.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            // This throws ClassCastException unless the component implements
            // ActionPointFragmentInjector and this is an AttendanceDateFragment.
            ActionPointFragmentInjector injector = (ActionPointFragmentInjector) generatedComponent();
            AttendanceDateFragment self = (AttendanceDateFragment) this;
            injector.injectFragment();
        }
    }

    /**
     * The returned inflater inflates views with a context wrapped for this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater phoneInflater = super.onGetLayoutInflater(savedInstanceState);
        return phoneInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(phoneInflater, this));
    }

    // Context wrapper support
    public boolean contextWrapperReady;
    public android.content.ContextWrapper contextWrapper;
    /**
     * Acts only while contextWrapper is null, so the first base context fixes both the wrapper and
     * contextWrapperReady. contextWrapperReady holds the isFragmentGetContextFixDisabled result
     * for that context.
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Example: after detach super.getContext() is null. If the flag call returned false this
     * yields null; if it returned true, the earlier wrapper is returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    // Component holder implementation
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking on the volatile field: at most one manager is created, and later
     * calls skip the lock.
     */
    @Override
    public final Object generatedComponent() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * On the path from onAttach(Context) the wrapper is not built yet, so the check passes. A
     * re-attach to another activity fails with the message.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ActionPointFragmentInjector injector = (ActionPointFragmentInjector) generatedComponent();
            AttendanceDateFragment self = (AttendanceDateFragment) this;
            injector.injectFragment();
        }
    }
}
