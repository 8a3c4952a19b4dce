/*
 * Creates EarningsCalendarSortUseCaseImpl objects, which need no dependencies; get() delegates to
 * newInstance(), so every call returns a new instance.
 */
package org.pelnenex.android.activity.earningscalendar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EarningsCalendarSortUseCaseImpl_Factory implements Factory<EarningsCalendarSortUseCaseImpl> {
  @Override
  public EarningsCalendarSortUseCaseImpl get() {
    return newInstance();
  }

  public static EarningsCalendarSortUseCaseImpl newInstance() {
    return new EarningsCalendarSortUseCaseImpl();
  }

  // Lazy-holder idiom: the shared factory is created when InstanceHolder is first initialized,
  // which the JVM does once and with thread safety.
  private static final class InstanceHolder {
    static final EarningsCalendarSortUseCaseImpl_Factory INSTANCE = new EarningsCalendarSortUseCaseImpl_Factory();
  }
}
