/*
 * Gives a fragment dependency injection and a context that can reach its component. Either
 * onAttach overload first wraps the host context, then injects the subclass exactly once through a
 * FragmentComponentManager that componentManager creates lazily. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory is routed
 * through Hilt's fragment factory. The wrapper, the context-fix flag and the injected flag are
 * per-instance state shared by both attach paths.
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

public abstract class Hilt_ExperienceSettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and then reused. getContext returns it, and the Activity overload
   * of onAttach compares its activity with the new one.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds whether Hilt's getContext fix is disabled. When it is true, getContext keeps returning
   * the stored wrapper even after the fragment's own context becomes null.
   */
  private boolean fragmentGetContextFixed;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * created on another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second attach, through either overload, from injecting members again.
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
    // If a wrapper already exists, its activity must be the new activity, or checkState throws.
    // This stops a retained fragment from being reattached to a different host.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureContext();
    inject();
  }

  Hilt_ExperienceSettingsFragment() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read at the same time as the wrapper is created, so getContext behaves the same way for
      // the rest of this instance's life.
      fragmentGetContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While the fix is active (flag false), a detached fragment reports no context instead of a
    // stale wrapper.
    if (super.getContext() == null && !fragmentGetContextFixed) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory and returns Hilt's result instead.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock, so two threads that both saw null create only one manager.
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

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper of itself so that views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // The flag is set before the call, so if injection throws, later attaches do not retry it.
    if (!injected) {
      injected = true;
      ((ExperienceSettingsFragment_GeneratedInjector) generatedComponent()).injectExperienceSettingsFragment((ExperienceSettingsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
