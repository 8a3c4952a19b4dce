/*
 * Base class that connects CompanyRepresentativeBottomSheetFragment to Hilt. When the fragment
 * attaches, it wraps the host context once through FragmentComponentManager. It then injects the
 * fragment a single time through CompanyRepresentativeBottomSheetFragment_GeneratedInjector, using
 * a component manager that is built lazily. getContext and onGetLayoutInflater return wrapped
 * contexts, and getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's
 * fragment factory.
 */
package org.pelnenex.android.activity.representativeBadge.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.pelnenex.android.activity.base.BaseBottomSheetDialogFragment;

public abstract class Hilt_CompanyRepresentativeBottomSheetFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initializeContext and then reused. getContext returns it, and a repeated
   * onAttach(Activity) checks it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds what FragmentGetContextFix.isFragmentGetContextFixDisabled reported for the host
   * context; getContext reads it.
   */
  private boolean hasContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext =  contextWrapper;
    // On a first attach there is no wrapper yet, so the check passes. On a later attach it passes
    // only if the existing wrapper resolves to this same Activity.
    Preconditions.checkState(wrappedActivityContext == null
        ||  FragmentComponentManager.findActivity(contextWrapper)  == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When there is no host context and the flag is false, getContext returns null. Otherwise it
    // creates the wrapper if needed and returns it.
    if (super.getContext() == null && !hasContextFix) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone, so the inflater from the superclass is left unchanged. Only the clone uses
    // the context FragmentComponentManager.createContextWrapper returns.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the component manager for this, creating it lazily.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the read outside the lock skip locking once
    // the manager is set. The second check inside the lock stops two threads from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment once through the generated injector.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector is called. So when both onAttach overloads run for one
      // attach, the fragment is injected only once.
      injected = true;
      ((CompanyRepresentativeBottomSheetFragment_GeneratedInjector) generatedComponent()).injectCompanyRepresentativeBottomSheetFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
