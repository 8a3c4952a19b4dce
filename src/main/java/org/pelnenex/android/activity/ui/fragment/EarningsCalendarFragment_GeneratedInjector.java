/*
 * Entry point that Hilt's fragment component implements so EarningsCalendarFragment can have its
 * fields injected during attach.
 */
package org.pelnenex.android.activity.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EarningsCalendarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EarningsCalendarFragment_GeneratedInjector {
  void injectFragment(EarningsCalendarFragment fragment);
}
