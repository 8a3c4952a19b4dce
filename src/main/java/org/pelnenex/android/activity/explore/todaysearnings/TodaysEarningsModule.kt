/*
 * Declares an empty Hilt module in the singleton component, with no bindings.
 */
package org.pelnenex.android.activity.explore.todaysearnings

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TodaysEarningsModule
