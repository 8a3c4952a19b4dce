/*
 * Connects a dialog fragment to Hilt. On attach, it wraps the host context in a component-aware
 * wrapper, creates a FragmentComponentManager on first use, and injects the concrete fragment once
 * through the generated injector interface. getContext, the layout inflater and the default
 * ViewModel factory all go through this component, so views and ViewModels the fragment creates
 * can receive injected dependencies. Both onAttach overloads call initComponentContext before
 * injectFragment, so the wrapper exists before injection.
 */
package org.pelnenex.android.activity.tradepartnership.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TradePartnershipHTMLDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean contextFixEnabled;

    private boolean injected = false;

    Hilt_TradePartnershipHTMLDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initComponentContext() {
        // The wrapper is created only once, and later attaches keep the first one. This is why the
        // Activity overload checks that the host activity has not changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached, the super context is null. If contextFixEnabled is also
        // false, null is returned instead of building a wrapper around a null base.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // This is double-checked locking. The volatile field lets the fast path skip the lock, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment reach
        // the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected void injectFragment() {
        // The flag limits injection to one run per instance, even though both onAttach overloads
        // call this method.
        if (!this.injected) {
            this.injected = true;
            ((TradePartnershipHTMLDialogFragment_GeneratedInjector)generatedComponent()).inject((TradePartnershipHTMLDialogFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // If the fragment is attached again to a different activity, the wrapper still points at
        // the old one. In that case the state check fails with the given message.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity)
            sameActivity = false;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
