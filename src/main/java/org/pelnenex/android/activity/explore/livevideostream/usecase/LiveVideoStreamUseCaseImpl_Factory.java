/*
 * Builds LiveVideoStreamUseCaseImpl. get reads both stored providers and passes their values to
 * newInstance, which calls the constructor with the call use case and the network handler.
 */
package org.pelnenex.android.activity.explore.livevideostream.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.usecase.EarningsCallUseCase;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveVideoStreamUseCaseImpl_Factory implements Factory<LiveVideoStreamUseCaseImpl> {
  private Provider<EarningsCallUseCase> ecucProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  @Override
  public LiveVideoStreamUseCaseImpl get() {
    // The call use case is resolved first, then the handler.
    return newInstance(ecucProvider.get(), handlerProvider.get());
  }

  /**
   * Accepts ready dependencies, so the use case can be built without providers.
   */
  public static LiveVideoStreamUseCaseImpl newInstance(EarningsCallUseCase ecuc,
      NetworkStateHandler handler) {
    return new LiveVideoStreamUseCaseImpl(ecuc, handler);
  }
}
