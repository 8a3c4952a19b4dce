package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.socket.STSocketV3;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EarningsCallChatFragment_MembersInjector implements MembersInjector<EarningsCallChatFragment> {
  public static void injectStSocketV3(EarningsCallChatFragment instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }
}
