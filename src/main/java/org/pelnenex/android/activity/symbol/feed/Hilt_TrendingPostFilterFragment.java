/*
 * Base class for TrendingPostFilterFragment that ties it to Hilt's fragment component. Attaching
 * builds the context wrapper once with injectIfNecessary. inject then fills the fragment's fields
 * through the component that componentManager creates on first use. getContext and
 * onGetLayoutInflater return wrapped contexts so code running in this fragment reaches that
 * component. getDefaultViewModelProviderFactory wraps the default factory with Hilt's fragment
 * factory. The order wrapper first, then injection, is kept in both onAttach overloads.
 */
package org.pelnenex.android.activity.symbol.feed;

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

import org.pelnenex.android.activity.base.BaseFragment;

public abstract class Hilt_TrendingPostFilterFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set on the first attach and never cleared, so a later attach reuses it instead of wrapping
     * the new context.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is first built. It decides what getContext
     * returns after detachment.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Once true, further attaches skip injection, so each fragment object is injected at most
     * once.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextContextWrapper = this.componentContext;
        // Passes when there is no wrapper yet or the wrapper's activity is this activity.
        // Reattaching the same fragment object to another activity fails here, because the wrapper
        // is never rebuilt.
        Preconditions.checkState((contextContextWrapper == null || FragmentComponentManager.findActivity(contextContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    private void injectIfNecessary() {
        if (this.componentContext == null) {
            // Uses super.getContext for both reads. The overridden getContext calls this method,
            // so going through it would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * The lock is taken only while the manager is still null. The volatile field makes a manager
     * set by one thread visible to others without locking, and the inner check keeps creation to a
     * single call.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Hook that subclasses can override. componentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the injector call, so re-entry during injection does not inject twice.
            this.injected = true;
            ((TrendingPostFilterFragment_GeneratedInjector)this.generatedComponent()).injectTrendingPostFilterFragment((TrendingPostFilterFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment normally reports no context. If the fix is disabled, the wrapper
        // from the earlier attach is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.injectIfNecessary();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapper bound to this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
