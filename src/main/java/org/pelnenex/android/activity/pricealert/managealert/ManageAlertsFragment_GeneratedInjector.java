/*
 * Entry point on the fragment component that injects a ManageAlertsFragment;
 * Hilt_ManageAlertsFragment casts its component to this type and calls it on first attach.
 */
package org.pelnenex.android.activity.pricealert.managealert;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageAlertsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManageAlertsFragment_GeneratedInjector {
  void injectManageAlertsFragment(ManageAlertsFragment manageAlertsFragment);
}
