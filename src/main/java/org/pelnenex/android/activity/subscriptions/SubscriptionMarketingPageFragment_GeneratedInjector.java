/*
 * Entry point in the fragment component; Hilt_SubscriptionMarketingPageFragment casts its
 * component to this type.
 */
package org.pelnenex.android.activity.subscriptions;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(topLevelClass = SubscriptionMarketingPageFragment.class)
public interface SubscriptionMarketingPageFragment_GeneratedInjector {
   // Fills the fragment's fields; it is reached once, from injectIfNeeded.
   void inject(SubscriptionMarketingPageFragment fragment);
}
