/*
 * Base fragment that joins DiscoverFragment to Hilt. Attaching wraps the host context and then
 * injects the subclass's fields once, through a FragmentComponentManager built on first use and
 * the DiscoverFragment_GeneratedInjector entry point. getContext and the layout inflater return
 * wrappers tied to this fragment. ViewModel creation goes through Hilt's default factories.
 */
package org.pelnenex.android.activity.ui.fragment.Discover;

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

public abstract class Hilt_DiscoverFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * This is created on the first attach and reused, and its activity is compared on any later
   * Activity attach.
   */
  private ContextWrapper contextWrapper;

  // True when Hilt's getContext() fix is disabled for this fragment.
  private boolean contextFixed;

  /**
   * The volatile write lets the lock-free read in componentManager() see a completely built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Clients should only hold this lock when retrieving the {@link
   * #componentManager} and preventing multiple initializations.
   */
  private final Object componentManagerLock = new Object();

  /**
   * This guards injectMembers, which both onAttach overloads call and which can run twice in one
   * attach.
   */
  private boolean injected = false;

  /**
   * This is a package-private constructor, so only classes in this package, such as
   * DiscoverFragment, can extend this public class.
   */
  Hilt_DiscoverFragment() {
  }

  private void initializeContextWrapper() {
    // contextFixed is set only here, so before the first attach it stays false.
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
    // The outer check avoids locking after setup, and the inner check stops a second manager from
    // being made by a thread that was waiting on the lock.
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
      ((DiscoverFragment_GeneratedInjector) generatedComponent())
          .inject((DiscoverFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach, null is returned unless contextFixed is set. In that case the wrapper from the
    // earlier attach is returned again.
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
    // On a first attach the wrapper is still null and nothing is compared. A retained fragment
    // moved to another activity fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeContextWrapper();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater uses a context that wraps both the original inflater and this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
