/*
 * Base class for ConversationPageFragment that connects the fragment to Hilt. On attach, it wraps
 * the host context in a component-aware context and then runs injection once through
 * ConversationPageFragment_GeneratedInjector. The component manager is created lazily under a lock
 * and shared by generatedComponent and componentManager. getContext, the layout inflater and the
 * default ViewModel factory all hand out Hilt-aware versions, so injected parts are reachable from
 * views and view models.
 */
package org.pelnenex.android.activity.coversation.ui;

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

public abstract class Hilt_ConversationPageFragment<VB extends ViewBinding> extends BaseStreamFragmentV2<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked read in componentManager() sees a fully built manager from
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean fragmentGetContextFixed;

  /**
   * Set to true before the injector runs. Later attach callbacks then skip injection.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This must follow super.onAttach, because the wrapper is built from super.getContext(), which
    // is only set once the fragment is attached.
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check fails when a fragment that already has a wrapper is attached to a different
    // activity. The wrapper is never reset, so such a fragment would keep the old activity's
    // context.
    Preconditions.checkState((componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // The wrapper and the flag are computed only on the first call, from whatever context the
    // fragment has at that moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so if both attach callbacks run for one attach,
      // the fragment is injected only once.
      injected = true;
      ConversationPageFragment_GeneratedInjector injector = ((ConversationPageFragment_GeneratedInjector) generatedComponent());
      ConversationPageFragment castedThis = ((ConversationPageFragment) UnsafeCasts.unsafeCast(this));
      injector.injectConversationPageFragment(castedThis);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Once the fragment is detached, super.getContext() is null, and this returns null unless the
    // flag read from FragmentGetContextFix is true. When the flag is true, the stored wrapper is
    // returned.
    if (super.getContext() == null && !fragmentGetContextFixed) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is wrapped so that view models requested from this fragment can be built
    // with Hilt's bindings.
    return DefaultViewModelFactories.getFragmentFactory((this), (super.getDefaultViewModelProviderFactory()));
  }

  // Clones the inflater onto a context wrapped by the component manager.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
}
