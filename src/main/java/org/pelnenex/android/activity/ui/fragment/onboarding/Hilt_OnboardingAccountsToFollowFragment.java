/*
 * Adds dependency injection to a fragment base class. When the fragment attaches, the class wraps
 * the host context, then asks a lazily built component manager for its component and injects the
 * concrete subclass through OnboardingAccountsToFollowFragment_GeneratedInjector. The same wrapper
 * is returned by getContext and handed to cloned layout inflaters. A default view-model factory is
 * also supplied, so injection, context and view models all resolve through one component.
 */
package org.pelnenex.android.activity.ui.fragment.onboarding;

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

public abstract class Hilt_OnboardingAccountsToFollowFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once on first attach and kept afterwards, so getContext can still return it later when
     * hasHiltContext allows.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile, so a manager published inside the lock in componentManager() is seen fully built
     * by other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards injectMembers so the two onAttach overloads, which can both run on one attach, inject
     * only once.
     */
    private boolean injected = false;

    /**
     * Records the library flag read at wrapper creation; true lets getContext return the old
     * wrapper after the framework context is gone.
     */
    private boolean hasHiltContext;

    /**
     * super.onAttach runs first so super.getContext() is non-null when the wrapper is built;
     * injection comes last because it needs the component.
     */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        initComponentContext();
        injectMembers();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;

        // On a first attach componentContext is null and the check passes; a later attach to a
        // different activity fails with this message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectMembers();
    }

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Hilt_OnboardingAccountsToFollowFragment() {
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before any attach both values are empty, so this returns null; after detach it returns
        // null unless the flag kept the wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the second null test stops two threads that both saw null
            // from building two managers.
            synchronized (componentManagerLock) {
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper tied to this fragment, so views inflated through it see that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectMembers() {
        if (!injected) {
            // Set before the call, so a re-entrant call skips it, and a call that throws is not
            // retried.
            injected = true;
            ((OnboardingAccountsToFollowFragment_GeneratedInjector) generatedComponent()).injectOnboardingAccountsToFollowFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
