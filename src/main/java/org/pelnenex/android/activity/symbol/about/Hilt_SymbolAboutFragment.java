/*
 * Hilt base for SymbolAboutFragment. On attach it wraps the host context, builds the fragment
 * component manager lazily, and injects the fragment through
 * SymbolAboutFragment_GeneratedInjector. The wrapper, the context-fix flag and the injected flag
 * are each set once and never reset, so later attaches reuse them. getContext and the layout
 * inflater hand out wrapped contexts. View models come through Hilt's fragment factory.
 */
package org.pelnenex.android.activity.symbol.about;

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

public abstract class Hilt_SymbolAboutFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock;
    private boolean injected;
    private android.content.ContextWrapper contextWrapper;
    private boolean needsContextFix;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();

        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // This reads the field before ensureContextWrapper runs. On the first attach it is null
        // and the check passes. On a later attach, the activity behind the old wrapper must be
        // this one, or checkState fails with the message.
        boolean attachedToSameActivity = contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }

    /**
     * The layout id goes straight to the Fragment constructor. The lock must exist before
     * componentManager can be called.
     */
    Hilt_SymbolAboutFragment(int contentLayoutId) {
        super(contentLayoutId);
        lock = new Object();
        injected = false;
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, from the first real host context. getContext uses it to
            // decide whether to keep returning the wrapper after the base context goes away.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While the base has no context, for example before attach, this returns null unless the
        // flag was set. If it was set, the first wrapper is returned instead.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second null check stops two threads that both passed the outer check from
                // building two managers.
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void inject() {
        // The flag is set before injecting, so a second call, such as from the other onAttach
        // overload, does nothing.
        if (!injected) {
            injected = true;
            ((SymbolAboutFragment_GeneratedInjector) (generatedComponent())).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
