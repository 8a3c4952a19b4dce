/*
 * Connects RePinMessageDialogFragment to Hilt on top of BaseDialogFragment. Each onAttach overload
 * calls super, wraps the host context once in a component context, and then injects members a
 * single time. Injection casts the component from the lazily built FragmentComponentManager to
 * RePinMessageDialogFragment_GeneratedInjector. getContext and onGetLayoutInflater return contexts
 * wrapped for this fragment, and view model creation goes through Hilt's fragment factory, which
 * wraps the default one.
 */
package org.pelnenex.android.activity.streams;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.pelnenex.android.activity.base.BaseDialogFragment;

public abstract class Hilt_RePinMessageDialogFragment extends BaseDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    /**
     * Recorded when the context is first wrapped. If true, getContext keeps returning the wrapper
     * even after the fragment's own context has become null.
     */
    private boolean contextFixApplied;

    // Created lazily, guarded by componentLock.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set to true before the injector runs, so a second onAttach overload or a later attach does
     * not inject again. The shown code never resets it.
     */
    private boolean injected = false;

    protected Hilt_RePinMessageDialogFragment() {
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
            // The wrapper is built once and reused for every later attach.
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
        // After detach the fragment's own context is null. In that case null is returned unless
        // the fix flag was recorded, and then the cached wrapper is returned.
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
        // Clones the inflater with a wrapper bound to this fragment, so views inflated through it
        // carry this fragment's context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock keeps two racing threads from each creating a
                // manager. The volatile field makes the finished manager visible to threads that
                // skip the lock.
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
            ((RePinMessageDialogFragment_GeneratedInjector) generatedComponent()).injectRePinMessageDialogFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
