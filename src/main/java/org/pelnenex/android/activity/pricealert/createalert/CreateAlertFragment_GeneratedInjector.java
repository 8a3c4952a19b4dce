/*
 * Entry point in the fragment component through which Hilt injects a CreateAlertFragment;
 * Hilt_CreateAlertFragment casts its component to this interface and calls inject().
 */
package org.pelnenex.android.activity.pricealert.createalert;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CreateAlertFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CreateAlertFragment_GeneratedInjector {
  void inject(CreateAlertFragment createAlertFragment);
}
