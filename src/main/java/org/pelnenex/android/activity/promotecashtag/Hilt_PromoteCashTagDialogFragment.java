/*
 * Injects dependencies into the PromoteCashTagDialogFragment subclass through Hilt's fragment
 * component and wraps the host context so code using it can reach that component. On attach it
 * first builds the shared context wrapper, which getContext reuses, then injects members through
 * injectIfNecessary. The component manager is created lazily under a lock and backs both
 * generatedComponent and injection. onGetLayoutInflater and getDefaultViewModelProviderFactory
 * send view inflation and view model creation through the same component.
 */
package org.pelnenex.android.activity.promotecashtag;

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

public abstract class Hilt_PromoteCashTagDialogFragment extends BaseDialogFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built on first attach and kept afterwards; null before any
     * attach.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read only by getContext, to decide whether a detached fragment still returns the existing
     * wrapper instead of null.
     */
    private boolean contextFixEnabled;

    /**
     * Volatile so the unlocked first check in componentManager sees a fully constructed manager
     * written by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Stays true after detach, so a later attach never injects a second time.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when an earlier attach built a wrapper for a different activity, so one instance
        // cannot move to another host; a first attach (wrapper still null) always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls this method and
            // would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached (raw context null) and the flag is false, returns null;
        // otherwise returns the wrapper, building it if none exists yet.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt view models come from the component, with the
        // original factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper bound to this fragment, so views inflated with it can
        // reach the fragment component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: if two threads arrive with the field null, the second re-checks
        // inside the lock, sees the first one's manager and does not create another.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called at most once per instance by componentManager; subclasses may override it to supply a
     * different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Members are injected only on the first attach.
    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so an attach that re-enters during injection does
            // not inject again.
            injected = true;
            ((PromoteCashTagDialogFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
