/*
 * Declares the entry point exposed by the fragment component. Hilt_ComposeFragmentV2 casts its
 * component to this type and calls it to inject a ComposeFragmentV2.
 */
package org.pelnenex.android.activity.compose.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComposeFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComposeFragmentV2_GeneratedInjector {
  void injectComposeFragmentV2(ComposeFragmentV2 composeFragmentV2);
}
