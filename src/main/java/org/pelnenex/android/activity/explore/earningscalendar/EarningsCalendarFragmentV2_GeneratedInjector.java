/*
 * Declares the Hilt entry point through which the fragment component injects an
 * EarningsCalendarFragmentV2. Hilt_EarningsCalendarFragmentV2 casts its component to this
 * interface to call inject().
 */
package org.pelnenex.android.activity.explore.earningscalendar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EarningsCalendarFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EarningsCalendarFragmentV2_GeneratedInjector {
  void inject(EarningsCalendarFragmentV2 earningsCalendarFragmentV2);
}
