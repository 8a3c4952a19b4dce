/*
 * Base class that connects ComposeFragmentV2 to the dependency graph. Either onAttach overload
 * wraps the host context once and then injects the fragment once, through a component that
 * FragmentComponentManager builds lazily. getContext and onGetLayoutInflater hand out wrapped
 * contexts that carry this component. The default ViewModel factory is replaced with one that can
 * build injected view models.
 */
package org.pelnenex.android.activity.compose.ui;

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

public abstract class Hilt_ComposeFragmentV2<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Set when the wrapper is made. When true, getContext returns the wrapper even after the
   * underlying fragment context has become null.
   */
  private boolean needsContextFix;

  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectIfNecessary, so this flag keeps injection to once per
   * instance.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach is accepted only if the stored wrapper resolves to the same activity,
    // because the wrapper would otherwise still point at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNecessary();
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager is set, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the injector runs, so a re-entrant call during injection does not
      // inject a second time.
      injected = true;
      ((ComposeFragmentV2_GeneratedInjector) generatedComponent()).injectComposeFragmentV2(UnsafeCasts.<ComposeFragmentV2>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment wrapper lets views inflated here reach the fragment
    // component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
