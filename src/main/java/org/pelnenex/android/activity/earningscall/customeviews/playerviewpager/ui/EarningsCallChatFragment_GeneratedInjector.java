package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point interface to inject members into {@link EarningsCallChatFragment}
 */
@OriginatingElement(
    topLevelClass = EarningsCallChatFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EarningsCallChatFragment_GeneratedInjector {
  /**
   * Injects the members into the given instance.
   *
   * @param fragment The instance into which the members are injected.
   */
  void inject(EarningsCallChatFragment fragment);
}
