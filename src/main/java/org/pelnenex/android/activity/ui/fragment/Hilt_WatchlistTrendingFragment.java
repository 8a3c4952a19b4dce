/*
 * Adds injection for WatchlistTrendingFragment on top of BaseStreamFragment. After the superclass
 * attach it wraps the context once and injects the fragment once, using its own fields so the
 * parent's state is untouched. Because injectFragment is overridden, any superclass call to it
 * runs this version. getContext and the layout inflater return this class's wrapper rather than
 * the parent's.
 */
package org.pelnenex.android.activity.ui.fragment;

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

abstract class Hilt_WatchlistTrendingFragment extends BaseStreamFragment {
  private ContextWrapper componentContext3;

  private boolean contextFixEnabled2;

  /**
   * One-shot flag for this class's injection, separate from any flag in the superclass.
   */
  private boolean injected3 = false;

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first, then this class wraps the context and injects.
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext3;
    // Rejects a second attach to a different activity than the one first wrapped here.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  private void ensureContext() {
    if (componentContext3 == null) {
      componentContext3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixEnabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectFragment() {
    if (!injected3) {
      injected3 = true;
      ((WatchlistTrendingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMembers((WatchlistTrendingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when detached unless contextFixEnabled2 is true, in which case the stored
    // wrapper is returned.
    if (super.getContext() == null && !contextFixEnabled2) {
      return null;
    }
    ensureContext();
    return componentContext3;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the superclass's inflater in the component context so inflated views can reach the
    // fragment component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
