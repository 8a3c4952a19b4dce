/*
 * Base class that connects the referrals fragment to Hilt. On attach it wraps the host context
 * with the fragment's component and then injects the fragment's fields once. The component manager
 * is created lazily under a lock. getContext, layout inflation and view model creation are all
 * routed through the component.
 */
package org.pelnenex.android.activity.referrals;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.pelnenex.android.activity.base.BaseFragment;

public abstract class Hilt_ReferralsFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that both onAttach overloads, which may each run for a single attach, inject
   * only once.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Read from the host context on the first wrap; when true, getContext keeps returning the cached
   * wrapper after the fragment loses its host.
   */
  private boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and the flag is still false, so null is returned
    // instead of wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  private void initializeContext() {
    // Wraps only once; later attaches reuse the first wrapper, which onAttach(Activity) checks
    // against the new activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists; the second check stops two threads
    // that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The flag is set before the component is reached, so a re-entrant call returns without
    // injecting a second time.
    if (!injected) {
      injected = true;
      ReferralsFragment_GeneratedInjector _generatedInjector = (ReferralsFragment_GeneratedInjector) generatedComponent();
      ReferralsFragment referralsFragment = UnsafeCasts.unsafeCast(this);
      _generatedInjector.injectReferralsFragment(referralsFragment);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;
    // Fails if an earlier attach wrapped a different activity, because the component already
    // injected belongs to the old host.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapped with this fragment's component, so views inflated
    // through it can reach the fragment's bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are created through the component, and the default factory from super is
    // passed along as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
