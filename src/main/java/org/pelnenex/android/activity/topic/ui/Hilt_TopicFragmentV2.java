/*
 * Base class for TopicFragmentV2 that connects the fragment to Hilt's fragment component. Either
 * onAttach overload first creates a ContextWrapper, only once, and then injects the fragment, also
 * only once because componentInjected guards it. The component comes from a
 * FragmentComponentManager that is created lazily with double-checked locking. Both getContext and
 * the layout inflater hand out contexts wrapped with this fragment, so code using them can reach
 * the component. ViewModels are built through Hilt's default factory, which wraps the superclass
 * factory.
 */
package org.pelnenex.android.activity.topic.ui;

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

/**
 * A fragment that should be extended to have {@link dagger.hilt.android.AndroidEntryPoint} support.
 */
public abstract class Hilt_TopicFragmentV2<VB extends ViewBinding> extends BaseStreamFragmentV2<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean componentInjected;

  private boolean contextFixApplied;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A retained fragment must not be reattached to another activity.
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity, which is what happens when a retained
    // fragment moves to a new activity; a null wrapper means this is the first attach.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
    );
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, together with the wrapper; getContext uses it to decide whether a
      // detached fragment still returns the cached wrapper or returns null.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!componentInjected) {
      // The flag is set before injecting, so later onAttach calls skip injection.
      componentInjected = true;
      ((TopicFragmentV2_GeneratedInjector) generatedComponent()).injectTopicFragmentV2(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that inflated views get a context wrapped with this fragment and
    // can reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager in the
        // meantime; volatile makes the assigned instance visible to threads that skip the lock.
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
