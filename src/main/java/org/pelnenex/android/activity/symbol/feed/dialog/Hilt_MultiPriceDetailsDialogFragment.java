/*
 * Base class that attaches dependency injection to MultiPriceDetailsDialogFragment through Hilt. A
 * FragmentComponentManager is created lazily and supplies the component. Either onAttach overload
 * wraps the host context and then runs injection through
 * MultiPriceDetailsDialogFragment_GeneratedInjector. getContext and onGetLayoutInflater return
 * wrapped contexts, so code inside the fragment sees the Hilt-aware context.
 */
package org.pelnenex.android.activity.symbol.feed.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MultiPriceDetailsDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context and is created at most once by ensureContextWrapper; getContext returns
   * it in place of the plain host context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set before injection runs, so a second attach does not inject the fields again.
   */
  private boolean inject = false;

  /**
   * Records the FragmentGetContextFix flag from when the wrapper was built; getContext uses it to
   * decide what to return when the fragment is detached.
   */
  private boolean contextFixApplied;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected void injectIfNecessary() {
    if (!inject) {
      inject = true;
      ((MultiPriceDetailsDialogFragment_GeneratedInjector) generatedComponent()).injectMultiPriceDetailsDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_MultiPriceDetailsDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only while the wrapper is first created, so it keeps the value from the
      // first attach.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * When the fragment is detached and the recorded flag is false, this returns null. If the flag
   * is true, the wrapper already exists, and that earlier wrapper is returned instead of null.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply ViewModels for this fragment, with the
    // superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the outer check avoids the lock once the manager exists, and the inner
   * check stops two threads from each creating one.
   */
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

  /**
   * Overridable hook; componentManager calls it at most once per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException if an existing wrapper belongs to an activity other than the
    // one now attaching, which happens when the fragment instance is reused across activities.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-aware wrapper, so views inflated for this fragment
    // resolve Hilt dependencies through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
