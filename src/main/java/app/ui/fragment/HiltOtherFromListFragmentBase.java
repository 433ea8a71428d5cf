/*
 * Base for a dialog fragment that receives its dependencies from a Hilt fragment component.
 * Attaching wraps the host context in a component-aware wrapper, builds the component manager
 * lazily under a lock, and injects, with the injected flag allowing this at most once. getContext
 * and the layout inflater both return wrappers from the component manager. The default view-model
 * factory goes through Hilt's fragment factory.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.fenvetro.worksschememonitoring.ui.fragment.forms.otherFromListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import ui.dialog.BaseDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltOtherFromListFragmentBase extends BaseDialogFragment
        implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that generatedComponent's unlocked null check observes a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public android.content.ContextWrapper componentContext;
  /**
   * Caches the get-context-fix-disabled flag from the first attach; when true, getContext still
   * returns the wrapper after the host context turns null.
   */
  public boolean componentContextChecked;
  public final Object componentLock;
  /**
   * Set before inject() runs, so together the two onAttach overloads inject at most once.
   */
  public boolean injected;

  public HiltOtherFromListFragmentBase() {
    super();
    this.componentLock = new Object();
    this.injected = false;
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      OtherFromListInjector injector = (OtherFromListInjector) generatedComponent();
      // Only otherFromListFragment may extend this base.
      otherFromListFragment fragment = (otherFromListFragment) this;
      // injected is already true, so a failed inject() is not attempted again on a later attach.
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through the returned inflater gives views a context wrapped by this fragment's
    // component manager, not the plain inflater context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: once a manager exists, the volatile read avoids the lock, and the
    // recheck inside the lock prevents two threads from each building one.
    if (this.componentManager == null) {
      Object lock = this.componentLock;
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Runs only while no wrapper exists, so the first attach fixes the wrapper and the flag, and
    // later calls do nothing.
    if (this.componentContext == null) {
      this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.componentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: with the host context null and the flag false, this returns null; with the flag
    // true, it returns the cached wrapper.
    if (super.getContext() == null && !this.componentContextChecked) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.componentContext;
    }
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrapper = this.componentContext;
    boolean sameActivity;
    // The check fails only when an existing wrapper's activity differs from the attaching one; a
    // first attach has no wrapper, so it passes.
    if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      sameActivity = false;
    } else {
      sameActivity = true;
    }
    dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      OtherFromListInjector injector = (OtherFromListInjector) this.generatedComponent();
      // Only otherFromListFragment may extend this base.
      otherFromListFragment fragment = (otherFromListFragment) this;
      // Reached only by the first attach that gets here; the flag above blocks any repeat
      // injection.
      injector.inject();
    }
  }
}
