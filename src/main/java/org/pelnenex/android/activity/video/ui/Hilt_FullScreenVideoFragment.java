/*
 * Base class for FullScreenVideoFragment that ties it to a Hilt fragment component. On either
 * onAttach overload it wraps the host context once and then injects once. componentManager()
 * lazily builds the FragmentComponentManager, and generatedComponent() exposes its component to
 * inject(). The overrides of getContext, the default ViewModel factory and the layout inflater
 * hand out Hilt-aware objects. Through them, ViewModels and inflated views resolve against this
 * fragment's component. Attach must happen before getContext() returns the wrapper or inject() can
 * run.
 */
package org.pelnenex.android.activity.video.ui;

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

public abstract class Hilt_FullScreenVideoFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = contextWrapper;
    // A wrapper left from an earlier attach must belong to the same activity. Re-attaching to a
    // different activity fails here instead of keeping the stale component.
    Preconditions.checkState(wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextIfNeeded();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();
    // The injected flag makes this harmless when the platform calls both onAttach overloads during
    // one attach.
    inject();
  }

  private void initContextIfNeeded() {
    // The wrapper is built once and kept. The flag is read from the same base context at that
    // moment and never re-read.
    if (contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // First check skips locking once the manager exists. The second check inside the lock stops
    // two threads from each creating one.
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
   * Creates the component manager. This can be overridden to return something else.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Set before injecting so the second onAttach overload, or a re-entrant call, does not inject
    // again. The cast assumes this is a FullScreenVideoFragment.
    if (!injected) {
      injected = true;
      ((FullScreenVideoFragment_GeneratedInjector) generatedComponent()).injectFullScreenVideoFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // While detached, the base context is null and null is returned, unless the flag allows the
    // wrapper to be rebuilt and returned anyway.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextIfNeeded();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels registered in the Hilt key set are built from the
    // ViewModel component. Other classes fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater _layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment, so Hilt views inside its layout
    // can reach the fragment component.
    return _layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(_layoutInflater, this));
  }
}
