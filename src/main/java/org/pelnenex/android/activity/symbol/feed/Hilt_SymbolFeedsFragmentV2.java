/*
 * Base fragment that attaches a Hilt fragment component to SymbolFeedsFragmentV2 and injects it on
 * attach. Both onAttach overloads first build a ContextWrapper tied to this fragment, then call
 * inject. inject runs at most once and casts the lazily created component to
 * SymbolFeedsFragmentV2_GeneratedInjector. getContext and the layout inflater hand out wrapped
 * contexts so lookups reach the fragment's component, and the default ViewModel factory is routed
 * through Hilt's factories.
 */
package org.pelnenex.android.activity.symbol.feed;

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

import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2;

public abstract class Hilt_SymbolFeedsFragmentV2<VB extends ViewBinding> extends BaseStreamFragmentV2<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until initializeComponentContext first runs, then kept for the fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext skips its null return and hands back the wrapper even after the host
   * context is gone.
   */
  private boolean contextFixNeeded;

  /**
   * Volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stops the two onAttach overloads, or a repeated attach, from injecting fields twice.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If a wrapper already exists, its activity must be the one passed in. Attaching to a
    // different activity fails this state check instead of silently reusing the old component
    // context.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first attach builds the wrapper. Later attaches keep it, which is why
    // onAttach(Activity) compares activities.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The first null check avoids locking on every call. The second, inside the lock, stops two
    // threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    // The flag is set before the component call, so a reentrant call made while injecting finds it
    // already true and does nothing.
    if (!injected) {
      injected = true;
      ((SymbolFeedsFragmentV2_GeneratedInjector) generatedComponent()).injectSymbolFeedsFragmentV2(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and contextFixNeeded false, this returns null. With the fix flag true,
    // it falls through and returns the stored wrapper.
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, which is passed in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext keeps the inflater's settings but swaps in a context wrapping this fragment,
    // so inflated views can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
