/*
 * Base for a fragment that is injected as SymbolRootFragmentV2, adding Hilt wiring on top of
 * BaseFragment with its binding type VB. Either onAttach overload first has initComponentContext
 * wrap the host context once, then calls inject(), which casts the fragment component to
 * SymbolRootFragmentV2_GeneratedInjector and hands it this fragment so its fields are filled. The
 * component manager is created lazily under componentLock and reached through
 * generatedComponent(). getContext and onGetLayoutInflater hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory sends ViewModel creation through DefaultViewModelFactories.
 */
package org.pelnenex.android.activity.symbol.root;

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

public abstract class Hilt_SymbolRootFragmentV2<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Made by FragmentComponentManager.createContextWrapper on first need and returned by
     * getContext from then on; nothing here resets it.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is made; getContext returns null while
     * detached only when this is false.
     */
    private boolean contextFixEnabled;
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager that
     * another thread published.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(), so this flag keeps field injection to a single run.
     */
    private boolean injected = false;

    /**
     * Super runs first so super.getContext() already holds the host context when it is wrapped,
     * and injection follows so fields are set before later lifecycle callbacks.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes only if no component context exists yet or FragmentComponentManager.findActivity
        // of it is this same activity; re-attaching to another activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    /**
     * Does nothing once componentContext exists, so the first host context seen is kept and the
     * flag is read together with it.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the first check skips the lock on the common path, and the second,
     * under componentLock, stops two threads from each building a manager, so
     * createComponentManager runs at most once.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected hook called only from componentManager(); a subclass may override it to supply
     * another manager.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested call skips. The casts hold only when
            // generatedComponent() implements the injector and this is a SymbolRootFragmentV2.
            this.injected = true;
            ((SymbolRootFragmentV2_GeneratedInjector) generatedComponent()).injectFragment((SymbolRootFragmentV2) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The first call here creates the component manager; inject() casts this result to the
        // injector interface.
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Matches Fragment's null while detached unless contextFixEnabled is true; otherwise the
        // wrapper is returned, created now if it is absent.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Fragment default factory is passed in so DefaultViewModelFactories can wrap it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned rather than modified, so the superclass inflater is untouched; views inflated
        // here use the context from FragmentComponentManager.createContextWrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
