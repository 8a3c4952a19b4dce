/*
 * Hilt entry point on the fragment component whose inject method fills a NewsExploreFragment's
 * injected fields. Hilt_NewsExploreFragment casts its component to this type to call it.
 */
package org.pelnenex.android.activity.explore.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewsExploreFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NewsExploreFragment_GeneratedInjector {
  void inject(NewsExploreFragment newsExploreFragment);
}
