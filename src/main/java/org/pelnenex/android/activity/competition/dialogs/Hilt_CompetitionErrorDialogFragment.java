/*
 * Base class that lets CompetitionErrorDialogFragment take part in Hilt injection. On attach it
 * wraps the host Context, then injects members once through the component obtained from a lazily
 * built FragmentComponentManager. getContext and onGetLayoutInflater both hand out Hilt-aware
 * context wrappers, and the view-model factory is replaced with one that can supply injected view
 * models. The component manager is created under a lock on first use and shared by all later
 * calls.
 */
package org.pelnenex.android.activity.competition.dialogs;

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

public abstract class Hilt_CompetitionErrorDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked locking in componentManager never exposes a partly built
   * manager to another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Guards against a second injection, since both onAttach overloads call injectMembers.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A retained fragment reattached to a new activity would keep a wrapper bound to the old one,
    // so reattaching with a different activity throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectMembers();
  }

  Hilt_CompetitionErrorDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void attachContextWrapper() {
    // The wrapper is made only once, and later attaches reuse it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean contextFixApplied;

  @Override
  public Context getContext() {
    // When the underlying context is null and the stored flag is false, null is returned as a
    // plain fragment would; otherwise the cached wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    attachContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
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
    // Cloning the inflater with a wrapper lets views inflated by this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((CompetitionErrorDialogFragment_GeneratedInjector) generatedComponent()).inject((CompetitionErrorDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
