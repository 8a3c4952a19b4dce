/*
 * Connects CommunityLatestStreamFragmentV2 to Hilt on top of CommunityBaseStreamFragmentV2, for
 * any binding type VB. Both onAttach overloads call super, wrap the host context once, and inject
 * members a single time. Injection casts the component from the lazily created
 * FragmentComponentManager to CommunityLatestStreamFragmentV2_GeneratedInjector. getContext and
 * onGetLayoutInflater hand out contexts wrapped for this fragment, and view models are created
 * through Hilt's fragment factory around the default one.
 */
package org.pelnenex.android.activity.streams.community;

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

public abstract class Hilt_CommunityLatestStreamFragmentV2<VB extends ViewBinding> extends CommunityBaseStreamFragmentV2<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Recorded at the first wrap. If true, getContext still returns the wrapper once the
     * fragment's own context is null.
     */
    private boolean contextFixApplied;

    // Created lazily, guarded by componentLock.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set to true before the injector call, so a second onAttach overload or a later attach does
     * not inject again. It is never cleared.
     */
    private boolean injected = false;

    protected Hilt_CommunityLatestStreamFragmentV2() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragmentMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment must not be re-attached to a different activity than its component context.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();
        injectFragmentMembers();
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            // Created once and reused on later attaches.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null. Null is then returned unless the fix flag was
        // set, in which case the cached wrapper is returned.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a fragment-bound wrapper, so views inflated from it see
        // this fragment's context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecking under the lock stops two racing threads from each creating a manager.
                // The volatile field publishes the result to threads that skip the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }


    protected void injectFragmentMembers() {
        if (!injected) {
            injected = true;
            ((CommunityLatestStreamFragmentV2_GeneratedInjector) generatedComponent()).injectCommunityLatestStreamFragmentV2(UnsafeCasts.unsafeCast(this));
        }
    }
}
