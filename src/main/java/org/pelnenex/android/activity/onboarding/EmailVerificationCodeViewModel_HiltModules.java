package org.pelnenex.android.activity.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class EmailVerificationCodeViewModel_HiltModules {
  @InstallIn
  @dagger.Module
  public static final class KeyModule {
    /**
     * Always true. The value carries no information beyond the entry existing.
     */
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn
  @dagger.Module
  public abstract static class BindsModule {
  }
}
