/*
 * Sets up dependency injection for RankingFragmentV2 when it attaches. Either onAttach overload
 * first wraps the host context in a Hilt context wrapper, then injects the fragment through the
 * generated entry point. The component manager is created lazily under double-checked locking and
 * supplies the component that injection casts to the generated injector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default view model factory is routed
 * through Hilt's fragment factory.
 */
package org.pelnenex.android.activity.ranking;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.pelnenex.android.activity.base.BaseFragment;

/**
 * Hilt base class for {@link RankingFragmentV2}: wraps the fragment context and injects the
 * fragment when it is attached.
 * @see RankingFragmentV2_GeneratedInjector
 */
public abstract class Hilt_RankingFragmentV2<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until initContext first runs; after that it is reused for the fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  /**
   * volatile so that the unlocked null check in componentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set once the fragment has been injected, so that injection runs only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Context context) {
    // super.onAttach runs first so that the superclass context read by initContext is already set.
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails only when a wrapper already exists and belongs to a different activity than the one
    // now attaching; a first attach, with the wrapper still null, always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once a manager exists. The inner check stops two threads that
    // both saw null from each creating a manager.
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
   * componentManager calls this only while holding the lock and only when no manager exists yet.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment through its generated entry point, at most once.
   */
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before inject runs, so a later onAttach call through either overload skips
      // injection.
      injected = true;
      ((RankingFragmentV2_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @Nullable
  public Context getContext() {
    // While the superclass has no context, this returns null unless contextFixEnabled is set.
    // Otherwise initContext ensures a wrapper exists before it is returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  private boolean contextFixEnabled;

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along to Hilt's fragment factory as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a context wrapper, so views inflated through it get a context
    // tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
