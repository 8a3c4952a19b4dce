/*
 * Base class for FundamentalFragment that lets Hilt inject it. On attach it wraps the host
 * context, builds a FragmentComponentManager on first use and injects the fragment once through
 * the FundamentalFragment_GeneratedInjector entry point. getContext and the layout inflater hand
 * out the wrapped context, and the default ViewModel factory is routed through Hilt's fragment
 * factory.
 */
package org.pelnenex.android.activity.symbol.fundamentals;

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

public abstract class Hilt_FundamentalFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first ensureComponentContext call and never reset, so later attaches and
   * getContext calls reuse the same wrapper.
   */
  private ContextWrapper componentContext;

  private boolean getContextFixEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_FundamentalFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only on that first call and stays fixed; getContext consults it when the
      // base context is null.
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before any attach the base context is null and the flag is still false, so an unattached
    // fragment gets null here instead of a new wrapper.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on the volatile field means concurrent first callers still share
      // one manager.
      synchronized (componentLock) {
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
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A repeat attach passes only when the stored wrapper resolves to the same activity; a
    // different activity fails the state check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive the component-wrapped context, not the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // Both onAttach overloads call inject, so this guard keeps member injection to the first call.
    if (!injected) {
      injected = true;
      ((FundamentalFragment_GeneratedInjector) generatedComponent()).inject((FundamentalFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
