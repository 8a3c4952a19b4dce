/*
 * Entry point in the fragment component through which SubscriptionDetailsFragment is injected.
 */
package org.pelnenex.android.activity.subscriptions;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({dagger.hilt.android.components.FragmentComponent.class})
@OriginatingElement(topLevelClass = SubscriptionDetailsFragment.class)
public interface SubscriptionDetailsFragment_GeneratedInjector {
   // Fills the fragment's injected fields from the fragment component.
   void inject(SubscriptionDetailsFragment fragment);
}
