/*
 * Hilt entry point on the fragment component. Hilt_TopicFragmentV2.inject casts the component to
 * this interface and calls injectTopicFragmentV2 to fill the fragment's fields.
 */
package org.pelnenex.android.activity.topic.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopicFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface TopicFragmentV2_GeneratedInjector {
  void injectTopicFragmentV2(TopicFragmentV2 topicFragmentV2);
}
