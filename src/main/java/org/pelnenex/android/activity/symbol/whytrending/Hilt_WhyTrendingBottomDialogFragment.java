/*
 * Hooks the why-trending bottom sheet into Hilt's fragment component and injects it once. Either
 * onAttach overload first builds a context wrapper, then casts the lazily created component to
 * WhyTrendingBottomDialogFragment_GeneratedInjector and injects the subclass, so the wrapper must
 * exist before injection runs. getContext and the layout inflater hand out that wrapper instead of
 * the raw context, and view models come through Hilt's fragment factory.
 */
package org.pelnenex.android.activity.symbol.whytrending;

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

import org.pelnenex.android.activity.base.BaseBottomSheetDialogFragmentV2;

public abstract class Hilt_WhyTrendingBottomDialogFragment<VB extends ViewBinding> extends BaseBottomSheetDialogFragmentV2<VB> implements GeneratedComponentManagerHolder {

    /**
     * Built once by initContext and kept across attaches.
     */
    private ContextWrapper componentContext;

    /**
     * True when the getContext fix is disabled; getContext then keeps returning the wrapper even
     * after detach.
     */
    private boolean contextFixed;

    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Makes injectFragment a no-op after the first call, since both onAttach overloads reach it.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedContext = componentContext;
        // Reattaching to a different activity fails here, because the earlier wrapper would be
        // kept and not rebuilt.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                        "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initContext();
        injectFragment();
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports null, like the base class.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that can reach the fragment component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Rechecked under the lock so racing threads create only one manager.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager that is used by {@link #componentManager()}. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before injecting, so a nested call returns at once.
            injected = true;
            ((WhyTrendingBottomDialogFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
