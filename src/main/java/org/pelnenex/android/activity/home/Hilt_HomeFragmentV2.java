/*
 * Serves as the base class for HomeFragmentV2 and performs Hilt injection when the fragment
 * attaches. Either onAttach overload first creates, once, a context wrapper bound to this
 * fragment. It then injects the fragment through the component held by a lazily created
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory are
 * all routed through Hilt, so views and view models created by the fragment can reach its
 * component. The cached wrapper and the injected flag mean that repeated attach calls neither
 * rebuild the wrapper nor inject again.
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

public abstract class Hilt_HomeFragmentV2<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  /**
   * This is true when the get-context fix is disabled, and then getContext keeps returning the
   * wrapper even after the fragment's own context has become null.
   */
  private boolean needsContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity is rejected: if a wrapper already exists, it must
    // resolve to this same activity, otherwise checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking on the volatile field means concurrent callers share one manager and
   * only the first of them builds it.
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

  @Override
  public Context getContext() {
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is wrapped so that views inflated by this fragment can reach the
    // fragment component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  protected void injectFragment() {
    // The flag is set before inject runs, so a second attach never injects the fragment twice.
    if (!injected) {
      injected = true;
      ((HomeFragmentV2_GeneratedInjector)generatedComponent())
          .inject(UnsafeCasts.unsafeCast(this));
    }
  }

}
