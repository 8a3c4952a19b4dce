/*
 * Connects this pager fragment to dependency injection: the first attach creates a context wrapper
 * tied to the fragment, componentManager builds one FragmentComponentManager on demand, and inject
 * passes the concrete subclass to CommunityPopularViewPagerFragmentV2_GeneratedInjector a single
 * time. getContext, the cloned layout inflater and the default view-model factory all draw on that
 * wrapper or component, so they assume onAttach has already run.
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

public abstract class Hilt_CommunityPopularViewPagerFragmentV2<VB extends ViewBinding> extends CommunityBaseStreamFragmentV2<VB> implements GeneratedComponentManagerHolder {
    /**
     * Fixed at the first initComponentContext call; if true, getContext still yields the wrapper
     * when the base context is null.
     */
    private boolean contextFix;
    /**
     * Volatile so threads that skip the lock still see a completely set manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private ContextWrapper componentContext;
    /**
     * Stops the second onAttach overload from injecting again.
     */
    private boolean injected;

    public Hilt_CommunityPopularViewPagerFragmentV2() {
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A fresh fragment has no wrapper and passes; one that already has a wrapper must be
        // attached to that same activity or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    private void initComponentContext() {
        // The wrapper and contextFix are assigned in one step guarded by this check, so both
        // reflect the first attach only.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // The inner check ensures that only one manager is created per fragment even
                    // when threads race past the outer check.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Subclasses can override this to supply another manager; it runs at most once per
        // instance, under the lock.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Marked done before injecting, so repeated onAttach calls return here and a failed
            // injection is not attempted again.
            injected = true;
            ((CommunityPopularViewPagerFragmentV2_GeneratedInjector) generatedComponent()).injectCommunityPopularViewPagerFragmentV2(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, report no context unless the get-context fix is disabled
        if (super.getContext() == null && !contextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models the component can build come from it; all others go to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a fragment-bound wrapper lets inflated views find this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
