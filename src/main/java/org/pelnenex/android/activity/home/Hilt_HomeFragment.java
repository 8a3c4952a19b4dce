/*
 * Base class for HomeFragment that connects Hilt injection to the fragment lifecycle. Both
 * onAttach overloads make sure a Hilt context wrapper exists, then inject once by passing the
 * fragment to the HomeFragment_GeneratedInjector taken from generatedComponent(). getContext
 * returns that wrapper instead of the plain context, and onGetLayoutInflater clones the inflater
 * with a fragment-bound wrapper. The default ViewModel factory is replaced by Hilt's fragment
 * factory. The FragmentComponentManager is created lazily and at most once, under double-checked
 * locking.
 */
package org.pelnenex.android.activity.home;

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

/** Hilt base class that injects the dependencies of HomeFragment. */
public abstract class Hilt_HomeFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {
  /** The ContextWrapper for the component manager. */
  private ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is created. While it is false, getContext
   * returns null once the fragment's own context is gone, instead of returning the old wrapper.
   */
  private boolean contextFixApplied;

  /**
   * volatile so the double-checked locking in componentManager() gives other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection happen only once, even if both onAttach overloads run or attach repeats.
   */
  private boolean injected = false;

  /** Returns the generated component of the fragment's component manager. */
  @Override
  public final Object B0() {
    // Goes through componentManager(), so the manager is created on the first call if it does not
    // exist yet.
    return this.componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With contextFixApplied false this returns
    // null; with it true, the wrapper made earlier is still returned.
    if (super.getContext() == null && !this.contextFixApplied) {
      return null;
    }
    this.ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is wrapped around the default one from the superclass.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    this.injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to a different activity. The check passes when no wrapper exists yet, or
    // when the wrapper's activity is the one being attached, and throws IllegalStateException
    // otherwise.
    Preconditions.checkState(
        this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    this.ensureContextWrapper();
    this.injectFragment();
  }

  private void ensureContextWrapper() {
    // The wrapper and the flag are set only once. Later attaches keep the first wrapper and the
    // flag value read alongside it.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Gets the ComponentManager. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the first null test skips the lock once the manager exists, and the
    // second test inside the lock stops two threads from each creating one.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the ComponentManager. This method can be overridden to change the ComponentManager
   * implementation.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!this.injected) {
      // The flag is set before injecting. A re-entrant call therefore does nothing, and if
      // injection throws it is not retried.
      this.injected = true;
      ((HomeFragment_GeneratedInjector) this.generatedComponent())
              .injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Finds and returns a {@link LayoutInflater} cloned in the correct application component manager
   * context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but wraps its context for this fragment, so views
    // inflated through it are tied to the fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
