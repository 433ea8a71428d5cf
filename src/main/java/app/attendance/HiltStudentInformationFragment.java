/*
 * Hilt support for a dialog fragment base. On first attach it creates a context wrapper, lazily
 * builds a FragmentComponentManager, and asks the component, cast to StudentInfoInjector, to
 * inject a StudentInformationFragment. getContext and onGetLayoutInflater return wrapped contexts,
 * and view model factories pass through DefaultViewModelFactories. These methods share the
 * injected flag, the wrapper and its ready flag, and the component manager created under
 * componentLock.
 */
package app.attendance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenvetro.worksschememonitoring.ui.fragment.hsms.StudentInformationFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;
import ui.dialog.BaseDialogFragment;

public abstract class HiltStudentInformationFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set before injecting, so whichever onAttach overload runs first injects and the other skips;
     * a cast that throws also leaves it set.
     */
    public boolean injected = false;

    /**
     * The wrapper is created after super.onAttach so that it wraps the context just attached.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        HiltStudentInformationFragment hiltFragment = this;
        if (!hiltFragment.injected) {
            hiltFragment.injected = true;
            // Throws ClassCastException unless the component implements StudentInfoInjector; the
            // next cast throws unless this is a StudentInformationFragment.
            StudentInfoInjector injector = (StudentInfoInjector) (hiltFragment.generatedComponent());
            StudentInformationFragment self = (StudentInformationFragment) (hiltFragment);
            injector.injectStudentInfo();
        }
    }

    /**
     * The clone keeps the inflater but swaps in a context wrapped for this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public boolean contextWrapperReady;

    /**
     * Built on first need and never cleared, so it belongs to the first attached context.
     */
    public android.content.ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * At most one FragmentComponentManager is created; after that the volatile read returns it
     * without locking.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Derives contextWrapperReady from isFragmentGetContextFixDisabled, using the same base
     * context as the wrapper.
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context base = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only while contextWrapperReady is false. Once it is true, the wrapper
        // is returned even if super.getContext() is null.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        } else {
            initializeContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * A null wrapper on the first attach passes the check; a later attach from a different
     * activity fails with the message.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = contextWrapper;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        HiltStudentInformationFragment hiltFragment = this;
        if (!hiltFragment.injected) {
            hiltFragment.injected = true;
            StudentInfoInjector injector = (StudentInfoInjector) (hiltFragment.generatedComponent());
            StudentInformationFragment self = (StudentInformationFragment) (hiltFragment);
            injector.injectStudentInfo();
        }
    }
}
