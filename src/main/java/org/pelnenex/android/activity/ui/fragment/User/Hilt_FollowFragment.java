/*
 * Gives a subclass, which is cast to FollowFragment when injected, Hilt injection. On attach it
 * wraps the host context, lazily builds one FragmentComponentManager and injects through the
 * FollowFragment_GeneratedInjector entry point exactly once. The wrapper built at attach is then
 * returned by getContext. Layout inflaters and the default ViewModel factory are also routed
 * through Hilt, so inflated views and ViewModels resolve against this fragment's component.
 */
package org.pelnenex.android.activity.ui.fragment.User;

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

/**
 * A fragment that inherits from this fragment will enable Hilt injection in its own fragment.
 */
public abstract class Hilt_FollowFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attachContextWrapper call while it is null, and reused afterwards.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper; read by getContext to decide what to return while detached.
   */
  private boolean contextFixed;

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully published instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectOnce so that both onAttach overloads running still inject only once.
   */
  private boolean injected = false;

  Hilt_FollowFragment() {
  }

  @Override
  public void onAttach(Context context) {
    // The super call must come first so that super.getContext() is non-null when
    // attachContextWrapper reads it.
    super.onAttach(context);
    attachContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach is allowed only for the same activity the existing wrapper belongs to; a
    // different activity fails the state check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectOnce();
  }

  private void attachContextWrapper() {
    if (contextWrapper == null) {
      // The null check above makes repeated calls no-ops, so the wrapper is never rebuilt for a
      // new context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, return null unless the flag read in attachContextWrapper() is set.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    // Builds the wrapper here if getContext is called with a live context before onAttach has
    // created it.
    attachContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the ComponentManager for this class.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the fast path skips the lock once the manager exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager instance for this class. Subclasses can override to create custom
   * instances.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt context wrapper so views inflated by this fragment see the
    // wrapped context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectOnce() {
    if (!injected) {
      // Marked before the injection call so a re-entrant injectOnce during injection does not
      // inject a second time.
      injected = true;
      ((FollowFragment_GeneratedInjector) generatedComponent()).injectFollowFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
