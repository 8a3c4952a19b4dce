/*
 * Declares the Hilt entry point, installed in the fragment component, whose inject method
 * Hilt_ComposeFragment calls to fill ComposeFragment's fields.
 */
package org.pelnenex.android.activity.ui.fragment.Compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ComposeFragment.class
)
public interface ComposeFragment_GeneratedInjector {
  void inject(ComposeFragment composeFragment);
}
