/*
 * Hilt entry point, installed in the fragment component, through which AlertsHistoryFragment
 * receives its dependencies via injectFragment.
 */
package org.pelnenex.android.activity.pricealert.alertshistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AlertsHistoryFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlertsHistoryFragment_GeneratedInjector {
  void injectFragment(AlertsHistoryFragment alertsHistoryFragment);
}
