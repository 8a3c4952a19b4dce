/*
 * Base class for SymbolRootFragment that runs Hilt field injection when the fragment attaches. It
 * also replaces the fragment's context and layout inflater with wrappers tied to the fragment's
 * component. Both onAttach overloads build the wrapper context first and then inject, and the
 * injected flag limits injection to the first attach. getContext returns the wrapper rather than
 * the host context.
 */
package org.pelnenex.android.activity.symbol.root;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.pelnenex.android.activity.ui.fragment.BaseStreamFragment;

public abstract class Hilt_SymbolRootFragment extends BaseStreamFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean contextFixed;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity, because the wrapper built on the first
    // attach stays bound to that first activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // When the base context is gone, this returns null unless the flag recorded in ensureContext
    // is set. In that case the wrapper kept from attach is still returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the fragment's component wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContext() {
    // Only the first call builds the wrapper. Later calls keep it, even across detach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the inject call, so a later attach will not inject again even if
      // this injection throws.
      injected = true;
      ((SymbolRootFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((SymbolRootFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * The int is passed unchanged to BaseStreamFragment's constructor.
   */
  Hilt_SymbolRootFragment(int s) {
    super(s);
  }
}
