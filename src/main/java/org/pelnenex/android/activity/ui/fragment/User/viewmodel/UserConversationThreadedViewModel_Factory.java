/*
 * Builds UserConversationThreadedViewModel instances for Dagger. The factory holds a provider of
 * the use case, and each get() pulls one use case from it and passes it to newInstance, which
 * calls the view model constructor.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ui.fragment.User.usecase.ThreadedUserConversationUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserConversationThreadedViewModel_Factory implements Factory<UserConversationThreadedViewModel> {
  /**
   * This is the source of the only constructor argument. get() asks it again on every call, so the
   * provider's binding decides whether one use case is shared or a new one is made each time.
   */
  private Provider<ThreadedUserConversationUseCase> usecaseProvider;

  public UserConversationThreadedViewModel_Factory(
      Provider<ThreadedUserConversationUseCase> usecaseProvider) {
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public UserConversationThreadedViewModel get() {
    return newInstance(usecaseProvider.get());
  }

  public static UserConversationThreadedViewModel_Factory create(
      Provider<ThreadedUserConversationUseCase> usecaseProvider) {
    return new UserConversationThreadedViewModel_Factory(usecaseProvider);
  }

  public static UserConversationThreadedViewModel newInstance(
      ThreadedUserConversationUseCase usecase) {
    return new UserConversationThreadedViewModel(usecase);
  }
}
