/*
 * Base for DisplaySettingsFragmentV2 that ties dependency injection to the fragment lifecycle.
 * Both onAttach overloads create the context wrapper once and then inject once through
 * DisplaySettingsFragmentV2_GeneratedInjector, using a component manager built lazily under a
 * lock. getContext, the layout inflater and the default ViewModel factory are all routed through
 * wrappers bound to this fragment.
 */
package org.pelnenex.android.activity.settings.displaysettings;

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

public abstract class Hilt_DisplaySettingsFragmentV2<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixEnabled;

  /**
   * Volatile, together with the lock below, lets componentManager() build the manager once even
   * when it is reached from several threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays true after the first injection, so repeated attaches keep the fields set the first time.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A fragment already holding a wrapper may only reattach to the same activity; any other
    // activity fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // The wrapper and flag are fixed on the first call; later calls change neither.
    if(this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if(componentManager==null) {
        synchronized (componentManagerLock) {
            if(componentManager==null) {
              componentManager = createComponentManager();
            }
        }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

    /**
     * Marks the fragment injected before the injector runs, then casts the component to the entry
     * point and injects this fragment into it.
     */
    protected void inject() {if (!injected) {injected = true;((DisplaySettingsFragmentV2_GeneratedInjector) generatedComponent()).injectDisplaySettingsFragmentV2((DisplaySettingsFragmentV2) UnsafeCasts.unsafeCast(this));}}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context yet and contextFixEnabled false, callers get null instead of the
    // wrapper.
    if(super.getContext()==null && !this.contextFixEnabled){
      return null;
    }
    this.initContext();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapper bound to it, because the inflater is
    // cloned around one.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
