/*
 * Entry point in the fragment component that Hilt_SubscriptionFeatureInfoFragment uses for
 * injection.
 */
package org.pelnenex.android.activity.subscriptions;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(topLevelClass = SubscriptionFeatureInfoFragment.class)
public interface SubscriptionFeatureInfoFragment_GeneratedInjector {
   // Fills the fragment's injected members; it is called once, from injectIfNeeded.
   void inject(SubscriptionFeatureInfoFragment fragment);
}
