/*
 * Entry point installed in the Hilt fragment component; the fragment's Hilt base casts its
 * generated component to this interface to inject TopChangersFragment.
 */
package org.pelnenex.android.activity.topchangers;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TopChangersFragment.class
)
public interface TopChangersFragment_GeneratedInjector {
  void injectTopChangersFragment(TopChangersFragment topChangersFragment);
}
