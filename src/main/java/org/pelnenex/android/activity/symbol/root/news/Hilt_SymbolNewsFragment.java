/*
 * Base for a fragment injected as SymbolNewsFragment; it extends Fragment directly and is built
 * with a layout id. Attaching wraps the host context once and then injects fields through
 * SymbolNewsFragment_GeneratedInjector, taken from a fragment component that is created lazily.
 * getContext and onGetLayoutInflater hand out contexts wrapped by FragmentComponentManager, and
 * getDefaultViewModelProviderFactory sends ViewModel creation through DefaultViewModelFactories.
 */
package org.pelnenex.android.activity.symbol.root.news;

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

public abstract class Hilt_SymbolNewsFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set once, by initComponentContext, and returned by getContext from then on.
     */
    private ContextWrapper componentContext;
    private boolean contextFixEnabled;
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Lock taken only for the second null check in componentManager().
     */
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject(); this flag keeps injection to one run.
     */
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Super runs first so the host context exists when it is wrapped; injection comes next,
        // before later lifecycle callbacks.
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes only if no component context exists yet or FragmentComponentManager.findActivity
        // of it is this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    /**
     * Package-private, so only classes in this package can extend it; the id goes to Fragment's
     * constructor as the content layout.
     */
    Hilt_SymbolNewsFragment(int i) {
        super(i);
    }

    private void initComponentContext() {
        // The null check keeps the first wrapper and the flag read with it when attach happens
        // more than once.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while detached if contextFixEnabled is false; otherwise returns the
        // wrapper, created now if it is absent.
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

    /**
     * Double-checked locking on the volatile field gives one FragmentComponentManager per
     * fragment, even when threads race on the first call.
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
     * Called only from componentManager(), so it runs at most once.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone bound to a wrapper around the superclass inflater, so views inflated for
        // this fragment see its component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    protected void inject() {
        if (!this.injected) {
            // Set before injecting so a nested call skips; the casts assume generatedComponent() implements the
            // injector and this is a SymbolNewsFragment.
            this.injected = true;
            ((SymbolNewsFragment_GeneratedInjector) generatedComponent()).injectFragment((SymbolNewsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
