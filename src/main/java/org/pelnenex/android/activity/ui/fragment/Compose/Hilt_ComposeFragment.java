/*
 * Base fragment that joins ComposeFragment to Hilt. On attach it wraps the host context, lazily
 * builds a FragmentComponentManager, and injects the subclass's fields once through
 * ComposeFragment_GeneratedInjector. getContext and onGetLayoutInflater return wrappers tied to
 * this fragment. The default ViewModel factory is passed through Hilt's DefaultViewModelFactories,
 * so Hilt-bound view models can be created. Each onAttach sets up the wrapper before injecting.
 */
package org.pelnenex.android.activity.ui.fragment.Compose;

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

abstract class Hilt_ComposeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * This is built once and kept, and getContext and the Activity attach check both read it.
   */
  private ContextWrapper contextWrapper;

  // True when Hilt's getContext() fix is disabled for this fragment.
  private boolean contextFixed;

  /**
   * Volatile, so the unlocked null check in componentManager() sees a manager fully built by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Clients should only hold this lock when retrieving the {@link
   * #componentManager} and preventing multiple initializations.
   */
  private final Object componentManagerLock = new Object();

  /**
   * AndroidX's onAttach(Context) can also invoke the deprecated onAttach(Activity), and both call
   * injectMembers. This flag keeps injection to one run per instance.
   */
  private boolean injected = false;

  private void initializeContextWrapper() {
    // The null check makes this a one-time setup, and later attaches reuse the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // This is double-checked locking. Once the manager is set, the fast path skips the lock. The
    // second check inside stops two threads from each creating a manager.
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
   * Creates the component manager. Subclasses may override this to supply a different one.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((ComposeFragment_GeneratedInjector) generatedComponent())
          .inject((ComposeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When detached, the base context is null, so null is returned. If the fix flag recorded
    // during setup is set, the earlier wrapper is returned instead.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    injectMembers();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A null wrapper means a first attach, so nothing is compared. Otherwise reattaching to a
    // different activity fails the check with this message.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated through this inflater see a context tied to this fragment, not only to the
    // activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
