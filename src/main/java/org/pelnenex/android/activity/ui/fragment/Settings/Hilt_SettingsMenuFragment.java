/*
 * Lets SettingsMenuFragment receive Hilt injection while extending a plain Fragment. Either
 * onAttach overload wraps the host context once and then injects the subclass a single time
 * through a FragmentComponentManager created lazily under a lock. getContext, onGetLayoutInflater
 * and the default ViewModel factory are replaced with component-aware versions. The wrapper and
 * the two flags are per-instance state that these methods share.
 */
package org.pelnenex.android.activity.ui.fragment.Settings;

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

public abstract class Hilt_SettingsMenuFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Made from the host context on first attach and reused afterwards. It is both what getContext
   * returns and the basis for the same-activity check.
   */
  private ContextWrapper contextWrapper;

  /**
   * True means the getContext fix is disabled, so the wrapper is still returned after the
   * fragment's own context is null.
   */
  private boolean fragmentGetContextFixed;

  /**
   * Volatile so the null check outside the lock sees a manager only after it has been fully
   * constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops the second of two attach callbacks from injecting members again.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // An existing wrapper must belong to the same activity as the new one, or checkState throws.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  /**
   * Package-private, which keeps subclasses to this package.
   */
  Hilt_SettingsMenuFragment() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured alongside the wrapper, so getContext's behaviour does not change after the first
      // attach.
      fragmentGetContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix active (flag false), a fragment without its own context returns null instead of
    // the old wrapper.
    if (super.getContext() == null && !fragmentGetContextFixed) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes the superclass's default factory through Hilt's fragment factory and returns Hilt's
    // result.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // A repeated check under the lock lets only one of several racing threads create the
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a wrapper of itself gives inflated views access to the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a failed injection does not run again on a later attach.
      injected = true;
      ((SettingsMenuFragment_GeneratedInjector) generatedComponent()).injectSettingsMenuFragment((SettingsMenuFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
