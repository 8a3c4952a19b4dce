/*
 * Base class for SubscriptionMarketingPageFragment that attaches the fragment to a Hilt fragment
 * component and injects its fields. The first onAttach creates a context wrapper around the host
 * context and records a flag that controls getContext after detach. Injection then runs once
 * through generatedComponent, which comes from a component manager created lazily under a lock.
 * The ViewModel factory and layout inflater are wrapped so that they also use that component.
 */
package org.pelnenex.android.activity.subscriptions;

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

public abstract class Hilt_SubscriptionMarketingPageFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
   /**
    * Reused across attaches: ensureContextWrapper builds it only while it is null, and
    * onAttach(Activity) requires later attaches to use the same activity.
    */
   private ContextWrapper componentContextWrapper;
   private boolean contextFixApplied;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      if (this.componentContextWrapper != null && FragmentComponentManager.findActivity(this.componentContextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // The check fails when the stored wrapper's activity is not the one passed in, which stops a
      // retained fragment from carrying bindings across activities.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   private void ensureContextWrapper() {
      if (this.componentContextWrapper == null) {
         this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // When isFragmentGetContextFixDisabled returns true, getContext keeps returning the
         // wrapper even after super.getContext() becomes null.
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * Lazily creates the manager. The volatile read avoids locking once it exists, and the second
    * null check under the lock stops two threads from each creating one.
    */
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // Set before inject so the fragment is never injected twice, even if onAttach runs again
         // or inject throws partway.
         this.injected = true;
         ((SubscriptionMarketingPageFragment_GeneratedInjector)this.generatedComponent()).inject((SubscriptionMarketingPageFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.componentContextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the parent's default factory so ViewModels requested from this fragment can be built
      // with Hilt bindings.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
