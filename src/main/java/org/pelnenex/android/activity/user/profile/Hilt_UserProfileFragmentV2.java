/*
 * Lets UserProfileFragmentV2 receive Hilt injection while extending BaseStreamFragmentV2. On
 * attach it wraps the host context in a component-aware ContextWrapper and then injects once,
 * through the fragment component that componentManager creates lazily. getContext, the layout
 * inflater and the default ViewModel factory are all routed through that wrapper or component, so
 * views and view models see Hilt bindings.
 */
package org.pelnenex.android.activity.user.profile;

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

public abstract class Hilt_UserProfileFragmentV2<VB extends ViewBinding> extends BaseStreamFragmentV2<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean contextFixEnabled;

  /**
   * Both onAttach overloads call inject, and this flag limits injection to the first attach.
   */
  private boolean injected = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached to an activity other than the one its saved component
    // context wraps, because initContext builds that context only once and it would keep pointing
    // at the old activity.
    Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  protected void inject() {
    if (!this.injected) {
      // The flag is set before injecting, so a re-entrant call does nothing; the cast assumes this
      // base class is only extended by UserProfileFragmentV2.
      this.injected = true;
      ((UserProfileFragmentV2_GeneratedInjector)generatedComponent()).injectUserProfileFragmentV2(UnsafeCasts.<UserProfileFragmentV2>unsafeCast(this));
    } 
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the fix flag false, null is returned instead of building a wrapper
    // around a null base context.
    if (super.getContext() == null && !this.contextFixEnabled)
      return null; 
    initContext();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager componentManager() {
    // The volatile field, the lock and the second null check together make createComponentManager
    // run at most once, even when threads race.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      }  
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
