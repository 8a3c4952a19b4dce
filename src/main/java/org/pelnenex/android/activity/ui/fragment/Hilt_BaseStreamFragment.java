/*
 * Base for a fragment that takes part in Hilt injection. On the first attach it wraps the context
 * for the fragment component and injects BaseStreamFragment once. The component manager is created
 * lazily under a lock and yields the component whose injector is used. getContext, the layout
 * inflater and the default ViewModel factory are all routed through the component, so views and
 * view models made by the fragment can receive injected dependencies.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BaseStreamFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set once in ensureContext and reused on every later getContext call.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked lazy creation in componentManager() publishes a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean contextFixEnabled;

  /**
   * Guards against injecting twice when both onAttach overloads run for one attach.
   */
  private boolean injected = false;

  Hilt_BaseStreamFragment() {
    super();
  }

  Hilt_BaseStreamFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // A second attach must target the same activity, because the wrapped context and injected
    // fields are tied to the first one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Saved with the wrapper and read by getContext to decide whether to return null once the
      // fragment has no base context.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
      // locked test stops two threads from each creating one.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that resolves the component.  Override to provide a
   * custom component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Protected so a subclass can inject its own type; the flag makes repeated calls do nothing.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((BaseStreamFragment_GeneratedInjector) generatedComponent()).injectBaseStreamFragment((BaseStreamFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, null is returned as a plain Fragment would.
    // Otherwise the wrapper is returned, even after detach.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModelProvider(this) can build view models with injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflaters cloned with the component context let views inflated by this fragment reach the
    // fragment component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
