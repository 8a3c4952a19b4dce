/*
 * Base class for FullScreenChartFragment that connects it to a per-fragment dependency component.
 * Either onAttach overload first wraps the host context once in initContext. It then calls
 * inject(), which asks the lazily created FragmentComponentManager for the component and has it
 * fill the fragment's fields. getContext and onGetLayoutInflater return wrappers tied to this
 * fragment, so lookups and inflated views go through the same component. The default ViewModel
 * factory is routed through Hilt's fragment factory. The componentContext and injected fields make
 * repeated attaches reuse the first wrapper and inject only once.
 */
package org.pelnenex.android.activity.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_FullScreenChartFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then built from the host context and reused for the rest of this
   * instance's life.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Copied from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
   * even after the host context is gone.
   */
  private boolean needsContextFix = false;

  /**
   * Guards inject() so the two onAttach overloads, or a second attach, never inject twice.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A second attach to a different activity fails here, because the stored wrapper would still
    // point at the old activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // Runs only for the first non-null wrapper, so later calls keep the original wrapper and the
    // flag read at that time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Nullable
  @Override
  public Context getContext() {
    // Once the fragment has no host context, this returns null unless the flag set in initContext
    // asks for the old wrapper.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from creating two managers.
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
   * Creates the component manager. This method can be overridden by subclasses to provide a custom
   * {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }


  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a fragment-aware wrapper, so views inflated for this fragment
    // resolve dependencies through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Inject the Fragment when the Fragment is attached to the parent Activity.
   */
  protected void inject() {
    // The flag is set before the call, so re-entering inject() during injection does nothing.
    if (!injected) {
      injected = true;
      ((FullScreenChartFragment_GeneratedInjector) generatedComponent()).injectFullScreenChartFragment((FullScreenChartFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
