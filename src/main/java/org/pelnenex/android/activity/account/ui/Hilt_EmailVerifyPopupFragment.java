/*
 * Gives EmailVerifyPopupFragment Hilt injection as its abstract superclass. On attach it wraps the
 * fragment's context in a Hilt component context and injects the fragment once through the
 * fragment component. That component is created lazily by a FragmentComponentManager under
 * double-checked locking. getContext and onGetLayoutInflater return wrapped contexts so lookups
 * and inflated views can reach the component, and the default view model factory is swapped for
 * Hilt's so annotated view models get their dependencies.
 */
package org.pelnenex.android.activity.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.pelnenex.android.activity.base.BaseDialogFragment;

public abstract class Hilt_EmailVerifyPopupFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean contextFix;

  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager without
   * taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that when both onAttach overloads run for one attach, the fragment is
   * injected only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity, because the cached
    // component context still points at the first one.
    Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
        super.getContext(), this);
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach the base context is null; null is returned unless the get-context fix is
    // disabled, in which case the cached wrapper is still handed out.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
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
    if (!injected) {
      injected = true;
      ((EmailVerifyPopupFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

}
