/*
 * Entry point installed in Hilt's fragment component, through which ConversationPageFragment
 * receives its injected fields.
 */
package org.pelnenex.android.activity.coversation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = ConversationPageFragment.class
)
public interface ConversationPageFragment_GeneratedInjector {
  // Hilt_ConversationPageFragment.inject casts its component to this interface and calls this
  // method.
  void injectConversationPageFragment(ConversationPageFragment conversationPageFragment);
}
