/*
 * Connects CommunityLatestViewPagerFragmentV2 to Hilt on top of CommunityBaseStreamFragmentV2, for
 * any binding type VB. Each onAttach overload calls super, wraps the host context a single time,
 * and then injects members once. Injection casts the component of the lazily created
 * FragmentComponentManager to CommunityLatestViewPagerFragmentV2_GeneratedInjector. Contexts
 * returned by getContext and onGetLayoutInflater are wrapped for this fragment, and view models
 * come from Hilt's fragment factory layered over the default one.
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

public abstract class Hilt_CommunityLatestViewPagerFragmentV2<VB extends ViewBinding> extends CommunityBaseStreamFragmentV2<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Captured at the first wrap. When true, getContext keeps returning the wrapper after the
     * fragment's own context is gone.
     */
    private boolean contextFixApplied;

    // Created lazily, guarded by componentLock.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set to true before the injector runs, so neither the second onAttach overload nor a later
     * attach injects again. It is never reset.
     */
    private boolean injected = false;

    protected Hilt_CommunityLatestViewPagerFragmentV2() {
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
            // Built on the first attach and kept for all later ones.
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
        // While detached, super.getContext() is null. Null is returned then unless the fix flag
        // was captured, in which case the cached wrapper is returned.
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
        // Clones the inflater around a wrapper bound to this fragment, so views inflated through
        // it get this fragment's context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The repeated check inside the lock stops two threads from each building a
                // manager. The volatile field lets threads that skip the lock see the finished
                // one.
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
            ((CommunityLatestViewPagerFragmentV2_GeneratedInjector) generatedComponent()).injectCommunityLatestViewPagerFragmentV2(UnsafeCasts.unsafeCast(this));
        }
    }
}
