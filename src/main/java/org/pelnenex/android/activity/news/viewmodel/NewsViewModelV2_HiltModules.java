package org.pelnenex.android.activity.news.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class NewsViewModelV2_HiltModules {
  @InstallIn
  @dagger.Module
  public static final class KeyModule {
    /**
     * Always true. The value tells callers nothing beyond the entry existing.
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
