/*
 * Base class for SymbolFeedsFragmentV4 that connects the fragment to Hilt's fragment component. On
 * attach it wraps the host context once. It then injects the fragment's fields a single time
 * through the component that componentManager creates lazily under a lock. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the component.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's fragment factory.
 * Each onAttach calls injectIfNecessary before inject, so the wrapper exists before the component
 * is used.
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

import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2;

public abstract class Hilt_SymbolFeedsFragmentV4<VB extends ViewBinding> extends BaseStreamFragmentV2<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach. After that it is kept and reused on later attaches, so it
     * always refers to the first host activity.
     */
    private ContextWrapper componentManagerContext;
    /**
     * Read from the host context when the wrapper is first built. getContext checks it once the
     * fragment has been detached.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes sure inject sets the fields at most once for each fragment object.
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
        ContextWrapper activityContextWrapper = this.componentManagerContext;
        // Attaching to a different activity than the one inside the stored wrapper fails this
        // check. The wrapper is never rebuilt, so a retained fragment would otherwise keep
        // pointing at the old activity.
        Preconditions.checkState((activityContextWrapper == null || FragmentComponentManager.findActivity(activityContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    private void injectIfNecessary() {
        if (this.componentManagerContext == null) {
            // Both values come from super.getContext, the unwrapped host context. Calling
            // this.getContext here would come back into this method.
            this.componentManagerContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so a nested call made during injection
            // returns at once.
            this.injected = true;
            ((SymbolFeedsFragmentV4_GeneratedInjector)this.generatedComponent()).injectSymbolFeedsFragmentV4((SymbolFeedsFragmentV4)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached, returns null like a plain fragment. If the fix flag is disabled, it
        // instead returns the wrapper kept from the last attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.injectIfNecessary();
            return this.componentManagerContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context, so views inflated by this fragment can reach
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read skip the lock once the
     * manager is set. The second check inside the lock stops two threads from each creating a
     * manager.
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
}
